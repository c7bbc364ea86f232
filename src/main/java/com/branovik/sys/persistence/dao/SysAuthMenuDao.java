package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysAuthMenu;

/**
 * 
 * <pre> 
 * 描述：菜单与权限关系 Dao接口
 * </pre>
 */
public interface SysAuthMenuDao extends BaseMapper<SysAuthMenu>{
}
