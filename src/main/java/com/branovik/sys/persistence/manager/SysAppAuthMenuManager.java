package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysAppAuthMenu;
import com.branovik.sys.persistence.param.SysAppAuthMenuDTO;

/**
 * 应用授权菜单管理 接口
 *
 */
public interface SysAppAuthMenuManager extends BaseManager<SysAppAuthMenu> {

		/**
		 * 保存菜单授权
		 * @param sysAppAuthMenuDTO
		 */
		void saveMenuAuthorization(SysAppAuthMenuDTO sysAppAuthMenuDTO);
}
