package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysAuthUser;

import java.util.List;
import java.util.Map;

/**
 * 用户权限 接口：who may open an app (everyone, a user or a role).
 */
public interface SysAuthUserManager extends BaseManager<SysAuthUser> {

	/**
	 * 默认授权给所有人
	 * @param authorizeId
	 */
	void createDefault(String authorizeId);

	/**
	 * 过滤出当前用户有权限的授权对象id
	 * @param authorizeIds
	 * @return
	 */
	List<String> filterAuth(List<String> authorizeIds);

	/**
	 * 获取当前用户有权限的授权对象id
	 * @param objType
	 * @return
	 */
	List<String> getAuthorizeIdsByUserMap(String objType);

	/**
	 * 当前用户是否有该授权对象的权限
	 * @param authorizeId
	 * @return
	 */
	boolean hasRights(String authorizeId);

	/**
	 * 该门户菜单下是否有用户可打开的已发布应用
	 * @param menuId
	 * @param userRightMap
	 * @return
	 */
	boolean getAuthorizeAppMenuId(String menuId, Map<String, String> userRightMap);
}
