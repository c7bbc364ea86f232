/*
 * Checks that the test context wires the stub user-center and message-center clients and the real
 * role data service. It then checks that saving an app while signed in stamps that user's id into
 * CREATE_BY_.
 */
package com.branovik.sys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.feign.MCFeignService;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.permission.RoleDataAuthService;
import com.branovik.sys.persistence.manager.SysAppManager;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.service.impl.RoleDataAuthServiceImpl;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

class StartTest extends SysTestBase {
	@Resource
	SysAppManager sysAppManager;
	@Resource
	JdbcTemplate jdbcTemplate;
	@Resource
	ApplicationContext context;

	@Test
	void startsOnH2WithTheStubsAndSavesAsTheSignedInUser() {
		// The stub beans are told apart only by their package prefix.
		assertTrue(context.getBean(UCFeignService.class).getClass().getName().startsWith("com.branovik.stub"));
		assertTrue(context.getBean(MCFeignService.class).getClass().getName().startsWith("com.branovik.stub"));
		assertTrue(context.getBean(RoleDataAuthService.class) instanceof RoleDataAuthServiceImpl);
		signIn("zhangsan");
		SysApp app = new SysApp();
		app.setName("应用");
		app.setAlias("start");
		app.setMenuId("m1");
		app.setType((short) 2);
		sysAppManager.createOrUpdate(app);
		// The stub gives zhangsan the user id 100, which the grant tests also count on.
		assertEquals("100", jdbcTemplate.queryForObject("SELECT CREATE_BY_ FROM portal_sys_app WHERE ALIAS_ = 'start'", String.class));
	}
}
