/*
 * Test helpers that build apps and menus through the real managers, so every fixture gets the
 * defaults the managers apply, plus a helper that rewrites an app's grants. The helpers rely on
 * the managers setting the id on the object passed in.
 */
package com.branovik.sys.apps;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.persistence.manager.SysAppManager;
import com.branovik.sys.persistence.manager.SysAppMenuManager;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.persistence.model.SysAppMenu;
import com.branovik.sys.persistence.model.SysAuthUser;

import javax.annotation.Resource;

/**
 * Apps and menus made through the managers, and their authorizations.
 */
abstract class AppFixtures extends SysTestBase {
	@Resource
	SysAppManager sysAppManager;
	@Resource
	SysAppMenuManager sysAppMenuManager;
	@Resource
	SysAuthUserManager sysAuthUserManager;

	/**
	 * Returns the same object, whose id is set by createOrUpdate. The content becomes the content
	 * of the app's default page menu, as the create test asserts.
	 */
	SysApp newApp(String alias, String menuId) {
		SysApp app = new SysApp();
		app.setName("name-" + alias);
		app.setAlias(alias);
		app.setMenuId(menuId);
		app.setType((short) 2);
		app.setContent("content-" + alias);
		sysAppManager.createOrUpdate(app);
		return app;
	}

	SysApp publishedApp(String alias, String menuId) {
		SysApp app = newApp(alias, menuId);
		app.setIsPublish(SysApp.IS_PUBLISH);
		sysAppManager.publish(app);
		return app;
	}

	/**
	 * Replaces the app's default grant to everyone by one grant.
	 */
	void grantOnly(SysApp app, String rightType, String ownerId) {
		// Deletes every grant for the app first. A null rightType then leaves the app with no
		// grant, so in queryByFilter only its creator still sees it.
		sysAuthUserManager.remove(Wrappers.<SysAuthUser>lambdaQuery().eq(SysAuthUser::getAuthorizeId, app.getId()));
		if (rightType != null) {
			SysAuthUser authUser = new SysAuthUser();
			authUser.setAuthorizeId(app.getId());
			authUser.setObjType("app");
			authUser.setRightType(rightType);
			authUser.setOwnerId(ownerId);
			sysAuthUserManager.create(authUser);
		}
	}

	SysAppMenu menu(String appId, String parentId, String alias, int sn) {
		SysAppMenu menu = new SysAppMenu();
		menu.setAppId(appId);
		menu.setParentId(parentId);
		menu.setName(alias);
		menu.setAlias(alias);
		menu.setSn(sn);
		sysAppMenuManager.createOrUpdate(menu);
		return menu;
	}
}
