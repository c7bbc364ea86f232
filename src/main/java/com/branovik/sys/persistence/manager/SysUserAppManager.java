package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysUserApp;

/**
 * 用户应用 接口
 *
 */
public interface SysUserAppManager extends BaseManager<SysUserApp> {

	/**
	 * 获取关联明细记录对象
	 * @param id
	 * @return
	 */
	SysUserApp getDetail(String id);

	/**
	 * 获取或修改常用应用
	 * @param sysUserApp
	 */
	void createOrUpdate(SysUserApp sysUserApp);

}
