package com.branovik.sys.service;

import com.branovik.sys.persistence.model.SysApp;

/**
 * Implementations decide how alias existence is checked and where app details get pushed.
 */
public interface SysAppService {
	/**
	 * 根据别名查看app是否存在
	  * @param alias
	  * @return
	 */
	boolean checkApp(String alias);
	/**
	 * 推送应用信息
	  * @param sysApp
	  * @throws Exception
	 */
	void appPush(SysApp sysApp) throws Exception;
}
