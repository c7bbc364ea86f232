package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysRecentlyApp;

/**
 * 最近使用应用 接口
 *
 */
public interface SysRecentlyAppManager extends BaseManager<SysRecentlyApp> {

	/**
	 * 获取关联明细记录对象
	 * @param id
	 * @return
	 */
	SysRecentlyApp getDetail(String id);
	
	/**
	 * 获取或修改最近使用应用
	 * @param sysRecentlyApp, void
	 */
	void createOrUpdate(SysRecentlyApp sysRecentlyApp);
}
