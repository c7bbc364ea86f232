package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysUserApp;

/**
 * 
 * <pre> 
 * 描述：用户应用 Dao接口
 * </pre>
 */
public interface SysUserAppDao extends BaseMapper<SysUserApp>{
	
}
