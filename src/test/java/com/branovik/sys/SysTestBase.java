package com.branovik.sys;

import com.branovik.stub.UserCenterStub;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The real context on H2; each test runs in a transaction that is rolled back.
 */
@SpringBootTest
@Transactional
public abstract class SysTestBase {
	@Resource
	protected UserCenterStub userCenter;

	protected void signIn(String account) {
		userCenter.signIn(account);
	}

	/**
	 * Binds a request to this thread, with the warehouse center as its whcenterId parameter.
	 */
	protected MockHttpServletRequest bindRequest(String whcenterId) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (whcenterId != null) {
			request.setParameter("whcenterId", whcenterId);
		}
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		return request;
	}

	@AfterEach
	void clearThread() {
		SecurityContextHolder.clearContext();
		RequestContextHolder.resetRequestAttributes();
	}
}
