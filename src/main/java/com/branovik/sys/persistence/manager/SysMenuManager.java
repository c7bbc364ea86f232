package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysMenu;

/**
 * 门户菜单 接口
 */
public interface SysMenuManager extends BaseManager<SysMenu> {
}
