/*
 * Exercises the app manager against H2: creating, editing, publishing and copying apps, and
 * listing them by sn, by grant, by tag and by publish state. It also covers removing apps together
 * with their menus and grants, saving user app columns and caching valid menus. Each test signs in
 * a stub user first, because creation stamps the creator and visibility depends on the user's id
 * and roles. The accounts used include admin, zhangsan (id 100) and lisi (id 101).
 */
package com.branovik.sys.apps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.exception.BaseException;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.sys.persistence.manager.AppTagsRelationManager;
import com.branovik.sys.persistence.manager.SysTagManager;
import com.branovik.sys.persistence.manager.SysUserAppManager;
import com.branovik.sys.persistence.model.AppTagsRelation;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.persistence.model.SysAppMenu;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysUserApp;
import com.branovik.sys.persistence.param.SysAppCopyDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class SysAppManagerTest extends AppFixtures {
	@Resource
	AppTagsRelationManager appTagsRelationManager;
	@Resource
	SysTagManager sysTagManager;
	@Resource
	SysUserAppManager sysUserAppManager;
	@Resource
	JdbcTemplate jdbcTemplate;

	/**
	 * Creates a tag under the given type id. Callers pass an app's menu id here when the tag must
	 * survive an edit of that app.
	 */
	private String tag(String typeId, String key) {
		SysTag tag = new SysTag();
		tag.setTypeId(typeId);
		tag.setKey(key);
		tag.setName(key);
		sysTagManager.create(tag);
		return tag.getId();
	}

	/**
	 * Sorted so the assertions do not depend on the query's row order.
	 */
	private List<String> aliases(List<SysApp> apps) {
		return apps.stream().map(SysApp::getAlias).sorted().collect(Collectors.toList());
	}

	@Test
	void createMakesAnUnpublishedAppGrantedToEveryoneWithOnePageMenu() {
		signIn("zhangsan");
		SysApp app = newApp("a1", "M1");
		SysApp saved = sysAppManager.get(app.getId());
		assertEquals(SysApp.NOT_PUBLISH, saved.getIsPublish());
		// newApp set type 2, yet the stored type is expected to be 1.
		assertEquals(Short.valueOf((short) 1), saved.getType());
		assertEquals("100", jdbcTemplate.queryForObject("SELECT CREATE_BY_ FROM portal_sys_app WHERE ID_ = ?", String.class, app.getId()));
		List<SysAuthUser> auths = sysAuthUserManager.list(Wrappers.<SysAuthUser>lambdaQuery().eq(SysAuthUser::getAuthorizeId, app.getId()));
		assertEquals(1, auths.size());
		assertEquals("everyone", auths.get(0).getRightType());
		// Creation adds exactly one root page menu (parent "0") that copies the app's alias and
		// content.
		List<SysAppMenu> menus = sysAppMenuManager.getByAppId(app.getId());
		assertEquals(1, menus.size());
		assertEquals("0", menus.get(0).getParentId());
		assertEquals("a1", menus.get(0).getAlias());
		assertEquals("content-a1", menus.get(0).getContent());
		assertEquals("page", menus.get(0).getMenuType());
	}

	@Test
	void createRefusesAnEmptyOrUsedAlias() {
		signIn("zhangsan");
		newApp("a1", "M1");
		// An empty alias fails with IllegalArgumentException and a used one with BaseException, so
		// callers must handle the two differently.
		assertEquals("应用别名不能为空", assertThrows(IllegalArgumentException.class, () -> newApp("", "M1")).getMessage());
		assertEquals("应用别名已存在", assertThrows(BaseException.class, () -> newApp("a1", "M1")).getMessage());
	}

	@Test
	void saveAndPublishSavesTheAppWithItsMenuAndGrant() {
		signIn("zhangsan");
		SysApp app = new SysApp();
		app.setName("p");
		app.setAlias("p1");
		app.setMenuId("M1");
		app.setType((short) 2);
		app.setIsPublish(SysApp.IS_PUBLISH);
		sysAppManager.saveAndPublish(app);
		assertEquals(SysApp.IS_PUBLISH, sysAppManager.get(app.getId()).getIsPublish());
		assertEquals(1, sysAppMenuManager.getByAppId(app.getId()).size());
		assertEquals(1, sysAuthUserManager.count(Wrappers.<SysAuthUser>lambdaQuery().eq(SysAuthUser::getAuthorizeId, app.getId())));
		SysApp clash = new SysApp();
		clash.setAlias("p1");
		// A second app with alias p1 is refused even though it has no name or menu.
		assertThrows(BaseException.class, () -> sysAppManager.saveAndPublish(clash));
	}

	@Test
	void editDropsTagsOfOtherCategories() {
		signIn("zhangsan");
		SysApp app = newApp("a1", "M1");
		// Only the tag whose type id equals the app's menu id, M1, is kept after the edit; the
		// OTHER one is removed.
		String kept = tag("M1", "k");
		String dropped = tag("OTHER", "d");
		appTagsRelationManager.saveAppTags(app.getId(), kept + "," + dropped);
		app.setName("renamed");
		sysAppManager.createOrUpdate(app);
		assertEquals("renamed", sysAppManager.get(app.getId()).getName());
		assertEquals(Collections.singletonList(kept), appTagsRelationManager.getByAppId(app.getId()).stream().map(AppTagsRelation::getTagId).collect(Collectors.toList()));
	}

	@Test
	void publishRefusesAnEmptyAppAndDropsTheTagRelations() {
		signIn("zhangsan");
		SysApp empty = new SysApp();
		empty.setAlias("empty");
		// Made with create, not createOrUpdate, and with no content set, so publish refuses it.
		sysAppManager.create(empty);
		empty.setIsPublish(SysApp.IS_PUBLISH);
		assertEquals("应用无内容，不可发布！", assertThrows(BaseException.class, () -> sysAppManager.publish(empty)).getMessage());

		SysApp app = newApp("a1", "M1");
		appTagsRelationManager.saveAppTags(app.getId(), tag("M1", "k"));
		app.setIsPublish(SysApp.IS_PUBLISH);
		sysAppManager.publish(app);
		assertEquals(SysApp.IS_PUBLISH, sysAppManager.get(app.getId()).getIsPublish());
		// Publishing removes the app's tag relations.
		assertTrue(appTagsRelationManager.getByAppId(app.getId()).isEmpty());
	}

	@Test
	void queryPagesInSnOrder() {
		signIn("zhangsan");
		// Apps are saved in sn order 3, 1, 2, so page 1 of size 2 must sort to a1, a2 while the
		// total still counts all three.
		for (int sn : new int[]{3, 1, 2}) {
			SysApp app = newApp("a" + sn, "M1");
			app.setSn(sn);
			sysAppManager.update(app);
		}
		QueryFilter<SysApp> filter = QueryFilter.build();
		filter.setPageBean(new PageBean(1, 2));
		PageList<SysApp> page = sysAppManager.query(filter);
		assertEquals(Arrays.asList("a1", "a2"), page.getRows().stream().map(SysApp::getAlias).collect(Collectors.toList()));
		assertEquals(3, page.getTotal());
	}

	@Test
	void queryByFilterShowsGrantedAndOwnAppsAndHasRightTellsIfAny() {
		signIn("admin");
		newApp("everyone", "M1");
		// Owner 100 is zhangsan's user id.
		grantOnly(newApp("user", "M1"), "user", "100");
		grantOnly(newApp("role", "M1"), "role", "auditor");
		SysApp other = newApp("other", "M1");
		// Granted to a role zhangsan lacks, so this is the one app hidden from zhangsan.
		grantOnly(other, "role", "nobody's");
		signIn("zhangsan");
		// No grant at all: zhangsan sees it only as its creator.
		grantOnly(newApp("own", "M1"), null, null);
		// zhangsan sees everyone through the default grant, user through the user id, role through
		// the auditor role and own through being its creator.
		assertEquals(Arrays.asList("everyone", "own", "role", "user"), aliases(sysAppManager.queryByFilter(QueryFilter.build()).getRows()));
		assertTrue(sysAppManager.hasRight());

		QueryFilter<SysApp> byTag = QueryFilter.build();
		String tagId = tag("M1", "t");
		appTagsRelationManager.saveAppTags(other.getId(), tagId);
		// tagIds narrows the visible apps. other carries the tag but is hidden from zhangsan, so
		// the result is empty.
		byTag.addParams("tagIds", tagId);
		assertTrue(sysAppManager.queryByFilter(byTag).getRows().isEmpty());

		signIn("admin");
		QueryFilter<SysApp> managed = QueryFilter.build();
		// With isManage the admin sees other despite its role grant, and the tag filter leaves
		// only other out of the five apps.
		managed.addParams("isManage", true);
		managed.addParams("tagIds", tagId);
		assertEquals(Collections.singletonList("other"), aliases(sysAppManager.queryByFilter(managed).getRows()));

		// With no grants left and no apps created by lisi, hasRight turns false.
		jdbcTemplate.update("DELETE FROM portal_sys_auth_user");
		signIn("lisi");
		assertFalse(sysAppManager.hasRight());
	}

	@Test
	void queryByAuthAndByTagIdsGivePublishedAppsTheUserMayOpen() throws Exception {
		signIn("admin");
		SysApp open = publishedApp("open", "M1");
		SysApp closed = publishedApp("closed", "M1");
		grantOnly(closed, "role", "boss");
		newApp("draft", "M1");
		publishedApp("elsewhere", "M2");
		SysApp query = new SysApp();
		query.setMenuId("M1");
		// The admin sees both published M1 apps whatever their grants. draft is unpublished, and
		// elsewhere sits under M2.
		assertEquals(Arrays.asList("closed", "open"), aliases(sysAppManager.queryByAuth(query)));
		signIn("zhangsan");
		// zhangsan lacks the boss role, so closed drops out.
		assertEquals(Collections.singletonList("open"), aliases(sysAppManager.queryByAuth(query)));

		String red = tag("T", "red");
		String blue = tag("T", "blue");
		String big = tag("T", "big");
		appTagsRelationManager.saveAppTags(open.getId(), red + "," + big);
		appTagsRelationManager.saveAppTags(closed.getId(), blue + "," + big);
		Map<String, String> colors = new HashMap<>();
		colors.put("tagIds", red + "," + blue);
		Map<String, String> sizes = new HashMap<>();
		sizes.put("tagIds", big);
		// Tags inside one map are alternatives, and every map must match. open has red and big,
		// and closed has blue and big, so colors red|blue with sizes big match both apps; zhangsan
		// still loses closed because of its grant.
		assertEquals(Collections.singletonList("open"), aliases(sysAppManager.queryByTagIds("M1", Arrays.asList(colors, sizes))));
		signIn("admin");
		assertEquals(Arrays.asList("closed", "open"), aliases(sysAppManager.queryByTagIds("M1", Arrays.asList(colors, sizes))));
		// blue and red now sit in different maps, and no app has both, so nothing matches.
		sizes.put("tagIds", red);
		colors.put("tagIds", blue);
		assertTrue(sysAppManager.queryByTagIds("M1", Arrays.asList(colors, sizes)).isEmpty());
		// green is on no app, so one unmatched map empties the result.
		colors.put("tagIds", tag("T", "green"));
		sizes.put("tagIds", big);
		assertTrue(sysAppManager.queryByTagIds("M1", Arrays.asList(colors, sizes)).isEmpty());
	}

	@Test
	void getAuthByIdServesTheCreatorAndGrantedUsersOnly() {
		signIn("admin");
		SysApp app = newApp("a1", "M1");
		// 101 is lisi's user id; this grant replaces the default everyone grant.
		grantOnly(app, "user", "101");
		// admin gets through as the creator, not through a grant.
		assertEquals("a1", sysAppManager.getAuthById(app.getId()).getAlias());
		signIn("lisi");
		assertEquals("a1", sysAppManager.getAuthById(app.getId()).getAlias());
		signIn("zhangsan");
		assertEquals("您无该应用权限！", assertThrows(IllegalArgumentException.class, () -> sysAppManager.getAuthById(app.getId())).getMessage());
	}

	@Test
	void removeAppRemovesTheAppsWithTheirMenusAndGrants() {
		signIn("zhangsan");
		SysApp first = newApp("a1", "M1");
		SysApp second = newApp("a2", "M1");
		SysApp kept = newApp("a3", "M1");
		sysAppManager.removeApp(new String[]{first.getId(), second.getId()});
		// Only the third app's own menu and grant remain, so removeApp deletes by app id across
		// all three tables.
		assertEquals(Collections.singletonList("a3"), aliases(sysAppManager.list()));
		assertEquals(Collections.singletonList(kept.getId()), sysAppMenuManager.list().stream().map(SysAppMenu::getAppId).collect(Collectors.toList()));
		assertEquals(Collections.singletonList(kept.getId()), sysAuthUserManager.list().stream().map(SysAuthUser::getAuthorizeId).collect(Collectors.toList()));
	}

	@Test
	void copyAppCopiesTheAppAndItsMenuTree() {
		signIn("zhangsan");
		SysApp source = newApp("a1", "M1");
		String rootId = sysAppMenuManager.getByAppId(source.getId()).get(0).getId();
		menu(source.getId(), rootId, "child", 2);
		SysAppCopyDTO copy = new SysAppCopyDTO();
		copy.setAppId(source.getId());
		copy.setAlias("copy");
		copy.setName("副本");
		copy.setMenuId("M2");
		// The copy takes alias, name and menuId from the DTO and rebuilds the menu tree with new
		// ids under the new app.
		sysAppManager.copyApp(copy);
		SysApp copied = sysAppManager.getOne(Wrappers.<SysApp>lambdaQuery().eq(SysApp::getAlias, "copy"));
		assertEquals("副本", copied.getName());
		assertEquals("M2", copied.getMenuId());
		List<SysAppMenu> tree = sysAppMenuManager.getMenuTree(copied.getId());
		assertEquals(1, tree.size());
		assertNotEquals(rootId, tree.get(0).getId());
		assertEquals("child", ((SysAppMenu) tree.get(0).getChildren().get(0)).getAlias());

		copy.setAppId("unknown");
		assertEquals("被复制应用不存在", assertThrows(IllegalArgumentException.class, () -> sysAppManager.copyApp(copy)).getMessage());
	}

	@Test
	void batchSaveUserAppReplacesTheColumnAndCompulsoryClearsAll() {
		signIn("zhangsan");
		SysApp a1 = newApp("a1", "M1");
		SysApp a2 = newApp("a2", "M1");
		// a1 and a2 go into column col1 and a2 into col2, all for the signed-in account.
		sysAppManager.batchSaveUserApp(Arrays.asList(a1, a2), false, "col1");
		sysAppManager.batchSaveUserApp(Collections.singletonList(a2), false, "col2");
		// Saving to col1 again replaces col1's rows, dropping a2 there, while col2 is left
		// untouched.
		sysAppManager.batchSaveUserApp(Collections.singletonList(a1), null, "col1");
		List<SysUserApp> rows = sysUserAppManager.list(Wrappers.<SysUserApp>lambdaQuery().eq(SysUserApp::getAccount, "zhangsan"));
		assertEquals(Arrays.asList("col1:a1", "col2:a2"), rows.stream().map(r -> r.getColumnAlias() + ":" + r.getAppAlias()).sorted().collect(Collectors.toList()));

		// With true and no apps the call succeeds and leaves the table empty.
		assertTrue(sysAppManager.batchSaveUserApp(null, true, null).getState());
		assertEquals(0, sysUserAppManager.count());

		SysUserApp userApp = new SysUserApp("pc", "a1", "zhangsan", "col1");
		sysUserAppManager.createOrUpdate(userApp);
		assertEquals("a1", sysUserAppManager.getDetail(userApp.getId()).getAppAlias());
	}

	@Test
	void getValidMenuGivesMenusWithAnOpenPublishedAppAndIsCached() {
		signIn("admin");
		publishedApp("open", "M1");
		grantOnly(publishedApp("closed", "M2"), "role", "boss");
		signIn("zhangsan");
		// zhangsan sees M1 only, because M2's app is granted to boss alone.
		assertEquals(Collections.singletonList("M1"), sysAppManager.getValidMenu("valid-menu-user"));
		publishedApp("later", "M3");
		// A new published app under M3 does not show up for the same key, so the first result is
		// cached under that key.
		assertEquals(Collections.singletonList("M1"), sysAppManager.getValidMenu("valid-menu-user"));
	}
}
