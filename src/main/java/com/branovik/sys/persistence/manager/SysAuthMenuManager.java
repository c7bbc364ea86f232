package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysAuthMenu;

import java.util.List;

/**
 * 自定义应用功能关系表 接口
 *
 */
public interface SysAuthMenuManager extends BaseManager<SysAuthMenu> {

	/**
	 * 根据功能授权id获取功能授权具体信息
	 * @param authId
	 * @return
	 */
	SysAuthMenu getDetail(String authId);

	/**
	 * 保存或修改功能
	 * @param authMenu
	 */
	void createOrUpdate(SysAuthMenu authMenu);

	/**
	 * 根据租户id获取菜单
	 * @param tenantId
	 * @return
	 */
	List<SysAuthMenu> getByTenantId(String tenantId);

	/**
	 * 根据租户删除缓存
	 * @param tenantId
	 */
	void delCacheByTenantId(String tenantId);
}
