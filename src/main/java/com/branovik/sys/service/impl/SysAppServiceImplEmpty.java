/*
 * A Spring-managed SysAppService whose push does nothing and whose alias check finds nothing.
 */
package com.branovik.sys.service.impl;

import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.service.SysAppService;

import org.springframework.stereotype.Service;

@Service
public class SysAppServiceImplEmpty implements SysAppService{

	@Override
	public void appPush(SysApp sysApp) {
		
	}

	@Override
	public boolean checkApp(String alias) {
		// Any alias, including null, yields false.
		return false;
	}

	
	
}
