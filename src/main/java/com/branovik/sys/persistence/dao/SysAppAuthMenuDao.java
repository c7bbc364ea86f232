package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysAppAuthMenu;

/**
 * 
 * <pre> 
 * 描述：授权菜单 Dao接口
 * </pre>
 */
public interface SysAppAuthMenuDao extends BaseMapper<SysAppAuthMenu>{
}
