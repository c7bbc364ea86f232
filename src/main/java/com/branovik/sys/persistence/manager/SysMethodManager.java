package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.sys.persistence.model.SysMethod;

import java.util.List;
import java.util.Map;

/**
 * 方法定义 接口
 *
 */
public interface SysMethodManager extends BaseManager<SysMethod> {
	
	/**
	 * 根据别名判断是否已存在
	 * @param alias
	 * @return
	 */
	public boolean isExistByAlias(String alias);
	
	/**
	 * 获取当前用户的方法权限
	 * @return
	 */
	public List<String> getCurrentUserMethodAuth();
	
	/**
	 * 根据角色别名获取全部方法权限
	 * @param roleAlias
	 * @return
	 */
	public List<Map<String, Object>> getAllMethodByRoleAlias(String roleAlias);
	
	/**
	 * 根据角色id获取方法权限
	 * @param roleAlias
	 * @param queryFilter
	 * @return
	 */
	PageList<SysMethod> getRoleMethods(String roleAlias,QueryFilter queryFilter);

	/**
	 * 判断请求地址是否是该菜单的方法
	 * @param menuAlias
	 * @param requestUrl
	 * @return
	 */
	boolean isMenuMethodExist(String menuAlias, String requestUrl);
}
