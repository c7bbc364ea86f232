package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.persistence.dao.SysMenuDao;
import com.branovik.sys.persistence.manager.SysMenuManager;
import com.branovik.sys.persistence.model.SysMenu;

import org.springframework.stereotype.Service;

/**
 * 描述：门户菜单 服务类
 */
@Service
public class SysMenuManagerImpl extends BaseManagerImpl<SysMenuDao, SysMenu> implements SysMenuManager {
}
