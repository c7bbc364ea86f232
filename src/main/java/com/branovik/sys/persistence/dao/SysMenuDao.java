package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysMenu;

/**
 * 对象功能:门户菜单 Dao类
 */
public interface SysMenuDao extends BaseMapper<SysMenu> {
}
