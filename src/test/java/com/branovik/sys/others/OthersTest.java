/*
 * Covers three small system helpers: cache cleanup scoped to one system, a front-type lookup that
 * ignores case, and the empty SysAppService implementation that the context wires in.
 */
package com.branovik.sys.others;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.cache.ICache;
import com.branovik.sys.SysTestBase;
import com.branovik.sys.constants.FrontTypeConstant;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.service.SysAppService;
import com.branovik.sys.service.impl.SysAppServiceImplEmpty;
import com.branovik.sys.util.CacheUtil;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

class OthersTest extends SysTestBase {
	@Resource
	ICache iCache;
	@Resource
	SysAppService sysAppService;

	@Test
	void cleanResCacheRemovesOnlyThatSystemsResourceKeys() {
		iCache.add("RES_URL_s1", "url", 60);
		iCache.add("SYS_RES_s1", "res", 60);
		iCache.add("RES_URL_s2", "other", 60);
		// Only keys ending in s1 are expected to go, so the s2 key keeps its value.
		CacheUtil.cleanResCache("s1");
		assertNull(iCache.getByKey("RES_URL_s1"));
		assertNull(iCache.getByKey("SYS_RES_s1"));
		assertEquals("other", iCache.getByKey("RES_URL_s2"));
	}

	@Test
	void fromKeyMatchesInAnyCase() {
		// The lookup ignores case, and an unknown key gives null instead of throwing.
		assertEquals(FrontTypeConstant.mobile, FrontTypeConstant.fromKey("MoBiLe"));
		assertEquals("3", FrontTypeConstant.fromKey("front").id());
		assertNull(FrontTypeConstant.fromKey("desk"));
	}

	@Test
	void sysAppServiceIsTheEmptyImplementation() throws Exception {
		assertTrue(sysAppService instanceof SysAppServiceImplEmpty);
		assertFalse(sysAppService.checkApp("any"));
		// The empty implementation is expected to accept a push without throwing.
		sysAppService.appPush(new SysApp());
	}
}
