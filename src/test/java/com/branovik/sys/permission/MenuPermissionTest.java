/*
 * Exercises the managers for menu pages, fields, buttons and methods, and the role grants that
 * control them. grant() writes grants straight into portal_sys_role_auth, one row per role, menu,
 * alias, type and warehouse center. Each permission test then checks three views of those grants:
 * every alias a role holds, a paged list for the role, and the aliases allowed to the signed-in
 * user in the center bound to the request. The first signed-in account is expected to hold both
 * clerk and auditor, and the second neither, so the bound center decides which grants apply.
 */
package com.branovik.sys.permission;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.persistence.manager.PortalSysMenuFieldManager;
import com.branovik.sys.persistence.manager.PortalSysMenuPageManager;
import com.branovik.sys.persistence.manager.SysMenuButtonManager;
import com.branovik.sys.persistence.manager.SysMethodManager;
import com.branovik.sys.persistence.model.PortalSysMenuField;
import com.branovik.sys.persistence.model.PortalSysMenuPage;
import com.branovik.sys.persistence.model.SysMenuButton;
import com.branovik.sys.persistence.model.SysMethod;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class MenuPermissionTest extends SysTestBase {
	@Resource
	PortalSysMenuPageManager pageManager;
	@Resource
	PortalSysMenuFieldManager fieldManager;
	@Resource
	SysMenuButtonManager buttonManager;
	@Resource
	SysMethodManager methodManager;
	@Resource
	JdbcTemplate jdbcTemplate;

	/**
	 * The ID joins all five values, so it stays unique only while no combination is granted twice.
	 */
	private void grant(String type, String role, String menu, String alias, String whcenterId) {
		jdbcTemplate.update("INSERT INTO portal_sys_role_auth (ID_, ROLE_ALIAS_, MENU_ALIAS_, ALIAS_, TYPE_, WHCENTER_ID_) VALUES (?, ?, ?, ?, ?, ?)",
				role + menu + alias + type + whcenterId, role, menu, alias, type, whcenterId);
	}

	/**
	 * Grants the first alias to clerk in WH1, the second to auditor in WH2 and the third to clerk in WH2.
	 */
	private void grantThree(String type, String... aliases) {
		grant(type, "clerk", "orders", aliases[0], "WH1");
		grant(type, "auditor", "orders", aliases[1], "WH2");
		grant(type, "clerk", "orders", aliases[2], "WH2");
	}

	/**
	 * Page 1 with two rows per page, so three matching rows would span two pages.
	 */
	private static QueryFilter<Object> firstPageOfTwo() {
		QueryFilter<Object> filter = QueryFilter.build();
		filter.setPageBean(new PageBean(1, 2));
		return filter;
	}

	/**
	 * Each row is a map keyed by "alias", and sorting makes the comparison independent of query
	 * order.
	 */
	private static List<Object> aliasesOf(List<Map<String, Object>> rows) {
		return rows.stream().map(row -> row.get("alias")).sorted().collect(Collectors.toList());
	}

	private PortalSysMenuField field(String pageId, String alias) {
		PortalSysMenuField field = new PortalSysMenuField();
		field.setPageId(pageId);
		field.setMenuAlias("orders");
		field.setAlias(alias);
		field.setName(alias);
		fieldManager.createOrUpdate(field);
		return field;
	}

	private PortalSysMenuPage page(String menuAlias, String name) {
		PortalSysMenuPage page = new PortalSysMenuPage();
		page.setMenuAlias(menuAlias);
		page.setAlias(name);
		page.setName(name);
		pageManager.createOrUpdate(page);
		return page;
	}

	@Test
	void pagesCarryTheirFieldsAndAreRemovedWithThemByMenu() {
		PortalSysMenuPage orders = page("orders", "orders.page");
		PortalSysMenuPage stock = page("stock", "stock.page");
		field(orders.getId(), "f1");
		field(orders.getId(), "f2");
		field(stock.getId(), "s1");
		assertEquals(2, pageManager.getDetail(orders.getId()).getFieldList().size());
		List<PortalSysMenuPage> pages = pageManager.getByMenuAlias("orders", true);
		// With the flag set, the first page is expected to come back with the name asserted here,
		// not the name stored by page(), and to carry its two fields.
		assertEquals("订单页", pages.get(0).getName());
		assertEquals(Arrays.asList("f1", "f2"), pages.get(0).getFieldList().stream().map(PortalSysMenuField::getAlias).sorted().collect(Collectors.toList()));

		pageManager.removeByMenuAlias("orders");
		// An empty menu alias is expected to remove nothing, since the stock page and its field
		// remain below.
		pageManager.removeByMenuAlias("");
		assertTrue(pageManager.getByMenuAlias("orders", true).isEmpty());
		assertEquals(Collections.singletonList(stock.getId()), pageManager.list().stream().map(PortalSysMenuPage::getId).collect(Collectors.toList()));
		assertEquals(Collections.singletonList("s1"), fieldManager.list().stream().map(PortalSysMenuField::getAlias).collect(Collectors.toList()));
	}

	@Test
	void fieldPermissions() {
		PortalSysMenuField f1 = field("p1", "f1");
		field("p1", "f2");
		field("p2", "f3");
		assertEquals(2, fieldManager.getByPageId("p1").size());
		assertEquals(3, fieldManager.getByPageIds(Arrays.asList("p1", "p2")).size());
		assertEquals("f1", fieldManager.getDetail(f1.getId()).getAlias());
		assertTrue(fieldManager.isExistByAlias("f1"));
		assertFalse(fieldManager.isExistByAlias("none"));
		grantThree("field", "f1", "f2", "f3");
		// Clerk holds f1 in WH1 and f3 in WH2, and both appear whatever the center.
		assertEquals(Arrays.asList("f1", "f3"), aliasesOf(fieldManager.getAllFieldByRoleAlias("clerk")));
		PageList<PortalSysMenuField> page = fieldManager.getRoleMenuFields("clerk", firstPageOfTwo());
		// The list holds row count, page, page size and total: two rows fill the first page, and
		// the total of 2 counts only clerk's fields out of the three created.
		assertEquals(Arrays.asList(2, 1L, 2L, 2L), Arrays.asList(page.getRows().size(), page.getPage(), page.getPageSize(), page.getTotal()));

		bindRequest("WH1");
		signIn("zhangsan");
		// In WH1 only f1 applies, because f3 was granted in WH2.
		assertEquals(Collections.singletonList("f1"), fieldManager.getCurrentUserFieldAuth());
		signIn("wangwu");
		assertTrue(fieldManager.getCurrentUserFieldAuth().isEmpty());
	}

	@Test
	void buttonPermissions() {
		for (String alias : new String[]{"b1", "b2", "b3"}) {
			SysMenuButton button = new SysMenuButton();
			button.setMenuAlias("orders");
			button.setAlias(alias);
			buttonManager.create(button);
		}
		assertTrue(buttonManager.isExistByAlias("b1"));
		assertFalse(buttonManager.isExistByAlias("none"));
		grantThree("button", "b1", "b2", "b3");
		assertEquals(Arrays.asList("b1", "b3"), aliasesOf(buttonManager.getAllButtonByRoleAlias("clerk")));
		PageList<SysMenuButton> page = buttonManager.getRoleMenuButtons("clerk", firstPageOfTwo());
		// Unlike fields and methods, the expected total here is 3, every button created, while the
		// first page still holds two rows.
		assertEquals(Arrays.asList(2, 1L, 2L, 3L), Arrays.asList(page.getRows().size(), page.getPage(), page.getPageSize(), page.getTotal()));

		bindRequest("WH2");
		signIn("zhangsan");
		// In WH2 the account gets b2 through auditor and b3 through clerk.
		assertEquals(Arrays.asList("b2", "b3"), buttonManager.getCurrentUserButtonAuth().stream().sorted().collect(Collectors.toList()));
		signIn("wangwu");
		assertTrue(buttonManager.getCurrentUserButtonAuth().isEmpty());
	}

	@Test
	void methodPermissions() {
		for (String alias : new String[]{"m1", "m2", "m3"}) {
			SysMethod method = new SysMethod();
			method.setMenuAlias("orders");
			method.setAlias(alias);
			method.setPath("/orders/" + alias);
			methodManager.create(method);
		}
		assertTrue(methodManager.isExistByAlias("m1"));
		assertFalse(methodManager.isExistByAlias("none"));
		assertTrue(methodManager.isMenuMethodExist("orders", "/orders/m2"));
		// Both the menu alias and the path must match.
		assertFalse(methodManager.isMenuMethodExist("stock", "/orders/m2"));
		grantThree("method", "m1", "m2", "m3");
		assertEquals(Arrays.asList("m1", "m3"), aliasesOf(methodManager.getAllMethodByRoleAlias("clerk")));
		PageList<SysMethod> page = methodManager.getRoleMethods("clerk", firstPageOfTwo());
		assertEquals(Arrays.asList(2, 1L, 2L, 2L), Arrays.asList(page.getRows().size(), page.getPage(), page.getPageSize(), page.getTotal()));

		bindRequest("WH1");
		signIn("zhangsan");
		assertEquals(Collections.singletonList("m1"), methodManager.getCurrentUserMethodAuth());
		signIn("wangwu");
		assertTrue(methodManager.getCurrentUserMethodAuth().isEmpty());
	}
}
