/*
 * Tests per-role data scope settings (all, warehouse or none), kept per menu and per warehouse
 * center. setting() binds a request for the center first, because the manager takes the center
 * from the current request when saving, reading and removing. centersOf() reads the raw table to
 * show which rows survive a removal. The tests also check that the widest type among a user's
 * roles wins, and how the service derives the type code from the request, its menu header and URI,
 * and the signed-in user.
 */
package com.branovik.sys.permission;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.branovik.base.enums.RoleDataAuthTypeEnum;
import com.branovik.base.exception.BaseException;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.persistence.manager.PortalRoleDataAuthManager;
import com.branovik.sys.persistence.manager.SysMethodManager;
import com.branovik.sys.persistence.model.PortalRoleDataAuth;
import com.branovik.sys.persistence.model.SysMethod;
import com.branovik.sys.service.impl.RoleDataAuthServiceImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;

class RoleDataAuthTest extends SysTestBase {
	@Resource
	PortalRoleDataAuthManager portalRoleDataAuthManager;
	@Resource
	RoleDataAuthServiceImpl roleDataAuthService;
	@Resource
	SysMethodManager sysMethodManager;
	@Resource
	JdbcTemplate jdbcTemplate;

	private PortalRoleDataAuth setting(String whcenterId, String role, String menu, RoleDataAuthTypeEnum type) {
		bindRequest(whcenterId);
		PortalRoleDataAuth auth = new PortalRoleDataAuth();
		auth.setRoleAlias(role);
		auth.setMenuAlias(menu);
		auth.setAuthType(type.getCode());
		portalRoleDataAuthManager.createOrUpdate(auth);
		return auth;
	}

	private List<String> centersOf(String role) {
		// Each row becomes "center:menu", ordered so the lists compare directly.
		return jdbcTemplate.queryForList("SELECT WHCENTER_ID_ || ':' || MENU_ALIAS_ FROM portal_role_data_auth WHERE ROLE_ALIAS_ = ? ORDER BY 1", String.class, role);
	}

	@Test
	void settingsAreStoredReadAndRemovedInTheCurrentCenter() {
		signIn("admin");
		setting("WH2", "clerk", "orders", RoleDataAuthTypeEnum.ALL);
		setting("WH2", "clerk", "stock", RoleDataAuthTypeEnum.ALL);
		PortalRoleDataAuth saved = setting("WH1", "clerk", "orders", RoleDataAuthTypeEnum.WAREHOUSE);
		setting("WH1", "clerk", "stock", RoleDataAuthTypeEnum.NONE);
		// The stored center comes from the bound request, not from the entity.
		assertEquals("WH1", jdbcTemplate.queryForObject("SELECT WHCENTER_ID_ FROM portal_role_data_auth WHERE ID_ = ?", String.class, saved.getId()));
		assertEquals("warehouse", portalRoleDataAuthManager.getDetail(saved.getId()).getAuthType());
		Map<String, String> expected = new HashMap<>();
		expected.put("orders", "warehouse");
		expected.put("stock", "none");
		// The request is still bound to WH1 from the last setting() call, so the WH2 rows are
		// ignored.
		assertEquals(expected, portalRoleDataAuthManager.getRoleDataAuthMap("clerk", null));

		portalRoleDataAuthManager.removeByMenuAndRoleAlias("orders", "clerk");
		// Only the WH1 orders row goes, and the WH2 orders row survives.
		assertEquals(java.util.Arrays.asList("WH1:stock", "WH2:orders", "WH2:stock"), centersOf("clerk"));
		// The list holds the menu aliases to remove for the role, again limited to WH1.
		portalRoleDataAuthManager.removeByRoleAlias(Collections.singletonList("stock"), "clerk");
		assertEquals(java.util.Arrays.asList("WH2:orders", "WH2:stock"), centersOf("clerk"));

		RequestContextHolder.resetRequestAttributes();
		// Without request attributes there is no center, and each call is expected to throw
		// BaseException.
		assertThrows(BaseException.class, () -> portalRoleDataAuthManager.getRoleDataAuthMap("clerk", null));
		assertThrows(BaseException.class, () -> portalRoleDataAuthManager.removeByMenuAndRoleAlias("orders", "clerk"));
		assertThrows(BaseException.class, () -> portalRoleDataAuthManager.removeByRoleAlias(Collections.singletonList("orders"), "clerk"));
	}

	@Test
	void currentUserTypeIsTheWidestOfTheUsersRoles() {
		setting("WH1", "clerk", "orders", RoleDataAuthTypeEnum.WAREHOUSE);
		setting("WH1", "auditor", "orders", RoleDataAuthTypeEnum.ALL);
		setting("WH1", "clerk", "stock", RoleDataAuthTypeEnum.WAREHOUSE);
		setting("WH1", "boss", "stock", RoleDataAuthTypeEnum.ALL);
		// No user is signed in yet, which gives NONE.
		assertEquals(RoleDataAuthTypeEnum.NONE, portalRoleDataAuthManager.getCurrentUserRoleDataAuthType("orders", "WH1"));
		signIn("admin");
		// Admin gets ALL even for a menu with no settings.
		assertEquals(RoleDataAuthTypeEnum.ALL, portalRoleDataAuthManager.getCurrentUserRoleDataAuthType("none", "WH1"));
		signIn("zhangsan");
		// On orders, clerk's WAREHOUSE and auditor's ALL combine to ALL. On stock the account does
		// not hold boss, which leaves WAREHOUSE.
		assertEquals(RoleDataAuthTypeEnum.ALL, portalRoleDataAuthManager.getCurrentUserRoleDataAuthType("orders", "WH1"));
		assertEquals(RoleDataAuthTypeEnum.WAREHOUSE, portalRoleDataAuthManager.getCurrentUserRoleDataAuthType("stock", "WH1"));
		assertEquals(RoleDataAuthTypeEnum.NONE, portalRoleDataAuthManager.getCurrentUserRoleDataAuthType("other", "WH1"));
	}

	@Test
	void roleDataAuthTypeCodeFollowsTheRequestAndTheUser() {
		setting("WH1", "clerk", "orders", RoleDataAuthTypeEnum.NONE);
		SysMethod method = new SysMethod();
		method.setMenuAlias("orders");
		method.setAlias("save");
		method.setPath("/orders/save");
		sysMethodManager.create(method);
		RequestContextHolder.resetRequestAttributes();
		// With no request bound, the code is "all".
		assertEquals("all", roleDataAuthService.getRoleDataAuthTypeCode());

		MockHttpServletRequest request = bindRequest("WH1");
		signIn("zhangsan");
		// Without a menu-alias header, the code stays "all".
		assertEquals("all", roleDataAuthService.getRoleDataAuthTypeCode());
		// The header and URI are added to the request that is already bound, so later calls see
		// them without rebinding.
		request.addHeader("menu-alias", "orders");
		request.setRequestURI("/orders/save");
		// "/orders/save" is a registered method of orders, and the code is expected to be "none",
		// matching clerk's setting. The unregistered "/orders/list" gives "warehouse" instead.
		assertEquals("none", roleDataAuthService.getRoleDataAuthTypeCode());
		request.setRequestURI("/orders/list");
		assertEquals("warehouse", roleDataAuthService.getRoleDataAuthTypeCode());
		signIn("lisi");
		assertEquals("all", roleDataAuthService.getRoleDataAuthTypeCode());
		signIn("admin");
		assertEquals("all", roleDataAuthService.getRoleDataAuthTypeCode());
		SecurityContextHolder.clearContext();
		// With no authentication at all the code is "none", unlike the case with no request.
		assertEquals("none", roleDataAuthService.getRoleDataAuthTypeCode());
	}
}
