package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysRecentlyApp;

/**
 * 
 * <pre> 
 * 描述：最近应用 Dao接口
 * </pre>
 */
public interface SysRecentlyAppDao extends BaseMapper<SysRecentlyApp>{

}
