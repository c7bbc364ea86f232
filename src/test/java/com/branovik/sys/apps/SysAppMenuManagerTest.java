/*
 * Exercises the app menu manager on H2: menu trees built from parent ids and sn, re-sorting, the
 * single page check and cascading removal. It also covers per-role menu grants written straight
 * through the auth menu DAO, and export to XML followed by import as a new app. Each test builds
 * its app with newApp, which already gives the app one root page menu whose alias is the app
 * alias.
 */
package com.branovik.sys.apps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.sys.persistence.dao.PortalAppParamDao;
import com.branovik.sys.persistence.dao.SysAppAuthMenuDao;
import com.branovik.sys.persistence.manager.AppTagsRelationManager;
import com.branovik.sys.persistence.manager.SysTagManager;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.PortalAppParam;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.persistence.model.SysAppAuthMenu;
import com.branovik.sys.persistence.model.SysAppMenu;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysType;
import com.branovik.sys.vo.SysMenuSortVO;
import com.branovik.base.model.CommonResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

class SysAppMenuManagerTest extends AppFixtures {
	@Resource
	SysAppAuthMenuDao sysAppAuthMenuDao;
	@Resource
	PortalAppParamDao portalAppParamDao;
	@Resource
	SysTypeManager sysTypeManager;
	@Resource
	SysTagManager sysTagManager;
	@Resource
	AppTagsRelationManager appTagsRelationManager;

	/**
	 * Menu children come back as an untyped list, so each element is cast.
	 */
	private static List<String> aliases(List<?> menus) {
		return menus.stream().map(m -> ((SysAppMenu) m).getAlias()).collect(Collectors.toList());
	}

	/**
	 * Writes the grant row directly with the DAO; the menu is named by alias, not by id.
	 */
	private void grantMenu(String appId, String roleAlias, String menuAlias, String authType) {
		SysAppAuthMenu authMenu = new SysAppAuthMenu();
		authMenu.setAppId(appId);
		authMenu.setRoleAlias(roleAlias);
		authMenu.setMenuAlias(menuAlias);
		authMenu.setAuthType(authType);
		sysAppAuthMenuDao.insert(authMenu);
	}

	@Test
	void menusNestInSnOrderAndSortMovesThem() {
		signIn("zhangsan");
		SysApp app = newApp("app", "M1");
		SysAppMenu page = sysAppMenuManager.getByAppId(app.getId()).get(0);
		// group has sn 0 and comes before the default page menu in the tree.
		SysAppMenu group = menu(app.getId(), "0", "group", 0);
		// second is saved before first, so the child order must come from sn, not from insertion
		// order.
		SysAppMenu second = menu(app.getId(), group.getId(), "second", 2);
		SysAppMenu first = menu(app.getId(), group.getId(), "first", 1);
		List<SysAppMenu> tree = sysAppMenuManager.getMenuTree(app.getId());
		assertEquals(Arrays.asList("group", "app"), aliases(tree));
		assertEquals(Arrays.asList("first", "second"), aliases(tree.get(0).getChildren()));
		// isParent is the string "true" or "false", not a boolean.
		assertEquals("true", tree.get(0).getIsParent());
		assertEquals("false", tree.get(1).getIsParent());

		first.setName("renamed");
		sysAppMenuManager.createOrUpdate(first);
		assertEquals("renamed", sysAppMenuManager.get(first.getId()).getName());

		SysMenuSortVO sortVo = new SysMenuSortVO();
		sortVo.setParentId("0");
		// The root level is reordered to second, page, group; second moves out from under group,
		// and group keeps first as its child.
		sortVo.setIds(Arrays.asList(second.getId(), page.getId(), group.getId()));
		assertTrue(sysAppMenuManager.sort(sortVo).getState());
		assertEquals(Arrays.asList("second", "app", "group"), aliases(sysAppMenuManager.getMenuTree(app.getId())));
		assertEquals(Collections.singletonList("first"), aliases(sysAppMenuManager.getMenuTree(app.getId()).get(2).getChildren()));
	}

	@Test
	void isSinglePageOnlyForAnAppsOnlyMenu() {
		signIn("zhangsan");
		SysApp app = newApp("app", "M1");
		SysAppMenu page = sysAppMenuManager.getByAppId(app.getId()).get(0);
		CommonResult<SysAppMenu> single = sysAppMenuManager.isSinglePage(page.getId());
		assertTrue(single.getState());
		assertEquals(page.getId(), single.getValue().getId());
		menu(app.getId(), "0", "more", 2);
		// A second root menu in the same app means the page is no longer single.
		assertFalse(sysAppMenuManager.isSinglePage(page.getId()).getState());
	}

	@Test
	void removeResByIdRemovesTheMenuItsDescendantsAndTheirGrants() {
		signIn("zhangsan");
		SysApp app = newApp("app", "M1");
		SysAppMenu group = menu(app.getId(), "0", "group", 2);
		SysAppMenu child = menu(app.getId(), group.getId(), "child", 1);
		menu(app.getId(), child.getId(), "grandchild", 1);
		menu(app.getId(), "0", "sibling", 3);
		// Two grants, so the test can show which one is removed along with the deleted subtree.
		grantMenu(app.getId(), "clerk", "grandchild", "view");
		grantMenu(app.getId(), "clerk", "sibling", "view");
		sysAppMenuManager.removeResById(group.getId());
		// group, child and grandchild are gone. Grants are tied to the menu by alias, so only
		// sibling's grant remains.
		assertEquals(Arrays.asList("app", "sibling"), aliases(sysAppMenuManager.getByAppId(app.getId())));
		assertEquals(Collections.singletonList("sibling"), sysAppAuthMenuDao.selectList(null).stream().map(SysAppAuthMenu::getMenuAlias).collect(Collectors.toList()));
	}

	@Test
	void menuAuthorizationAndCurrentMenusFollowTheRoles() {
		signIn("admin");
		SysApp app = newApp("app", "M1");
		SysAppMenu group = menu(app.getId(), "0", "group", 2);
		menu(app.getId(), group.getId(), "child", 1);
		grantMenu(app.getId(), "clerk", "group", "edit");
		grantMenu(app.getId(), "clerk", "child", "view");
		grantMenu(app.getId(), "boss", "app", "view");
		List<SysAppMenu> authorized = sysAppMenuManager.getMenuAuthorization("clerk", app.getId());
		// The whole root level comes back for clerk. app has no clerk grant, so its authType is
		// null even though boss has one.
		assertEquals(Arrays.asList("app", "group"), aliases(authorized));
		assertEquals(null, authorized.get(0).getAuthType());
		assertEquals("edit", authorized.get(1).getAuthType());
		assertEquals("view", ((SysAppMenu) authorized.get(1).getChildren().get(0)).getAuthType());

		// The admin gets every menu regardless of grants.
		assertEquals(Arrays.asList("app", "group"), aliases(sysAppMenuManager.getAppCurrentMenus(app.getId())));
		signIn("zhangsan");
		List<SysAppMenu> current = sysAppMenuManager.getAppCurrentMenus(app.getId());
		// zhangsan gets only menus granted to one of zhangsan's roles, here clerk's group and
		// child. app is left out because only boss holds it.
		assertEquals(Collections.singletonList("group"), aliases(current));
		assertEquals(Collections.singletonList("child"), aliases(current.get(0).getChildren()));
		signIn("wangwu");
		// wangwu holds none of the granted roles, so the list is empty.
		assertTrue(sysAppMenuManager.getAppCurrentMenus(app.getId()).isEmpty());
	}

	@Test
	void exportedAppsImportAsNewUnpublishedApps() throws Exception {
		signIn("zhangsan");
		SysApp app = newApp("app", "M1");
		SysAppMenu group = menu(app.getId(), "0", "group", 2);
		menu(app.getId(), group.getId(), "child", 1);
		PortalAppParam param = new PortalAppParam();
		param.setAppId(app.getId());
		param.setKey("k");
		param.setValue("v");
		portalAppParamDao.insert(param);
		SysType type = new SysType();
		type.setTypeGroupKey("TAG");
		type.setTypeKey("color");
		sysTypeManager.create(type);
		SysTag red = new SysTag();
		red.setTypeId(type.getId());
		red.setKey("red");
		red.setName("红");
		sysTagManager.create(red);
		appTagsRelationManager.saveAppTags(app.getId(), red.getId());
		// The export must carry menus, params, tags and the role grant, and each is checked after
		// the import.
		grantOnly(app, "role", "clerk");

		MockHttpServletResponse response = new MockHttpServletResponse();
		// The second argument becomes the file name apps.xml; the third is passed as null.
		sysAppMenuManager.exportData(app.getId(), "apps", null, response);
		assertTrue(response.getHeader("Content-Disposition").endsWith("apps.xml"));
		byte[] xml = response.getContentAsByteArray();
		// The source app is removed before importing so that its alias is free again.
		sysAppManager.removeApp(new String[]{app.getId()});

		// Imports into menu M2; the name passed as the third argument shows up in the success
		// message.
		CommonResult<String> result = sysAppMenuManager.importData(new MockMultipartFile("file", "apps.xml", "application/xml", xml), "M2", "分类二");
		assertTrue(result.getState(), result.getMessage());
		assertTrue(result.getMessage().contains("分类二"));
		SysApp imported = sysAppManager.getOne(Wrappers.<SysApp>lambdaQuery().eq(SysApp::getAlias, "app"));
		assertEquals("M2", imported.getMenuId());
		assertEquals(SysApp.NOT_PUBLISH, imported.getIsPublish());
		List<SysAppMenu> tree = sysAppMenuManager.getMenuTree(imported.getId());
		// The menus keep their tree: the imported page comes before group, which holds child.
		assertEquals(Arrays.asList("app", "group"), aliases(tree));
		assertEquals(Collections.singletonList("child"), aliases(tree.get(1).getChildren()));
		List<PortalAppParam> params = portalAppParamDao.selectList(Wrappers.<PortalAppParam>lambdaQuery().eq(PortalAppParam::getAppId, imported.getId()));
		assertEquals("k=v", params.get(0).getKey() + "=" + params.get(0).getValue());
		// The tag is reattached by its existing id, not copied.
		assertEquals(Collections.singletonList(red.getId()), sysTagManager.getByAppId(imported.getId()).stream().map(SysTag::getId).collect(Collectors.toList()));
		List<SysAuthUser> auths = sysAuthUserManager.list(Wrappers.<SysAuthUser>lambdaQuery().eq(SysAuthUser::getAuthorizeId, imported.getId()));
		assertEquals("role:clerk", auths.get(0).getRightType() + ":" + auths.get(0).getOwnerId());

		CommonResult<String> again = sysAppMenuManager.importData(new MockMultipartFile("file", "apps.xml", "application/xml", xml), "M2", "分类二");
		// Importing the same file again fails on the used alias, names that alias in the message
		// and adds no app.
		assertFalse(again.getState());
		assertTrue(again.getMessage().contains("app"));
		assertEquals(1, sysAppManager.count());
	}
}
