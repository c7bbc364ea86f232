package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.PortalAppParam;

import java.util.List;

/**
 * 门户App对应参数表Manager接口
 *
 */
public interface PortalAppParamManager extends BaseManager<PortalAppParam> {
	
	/**
	 * 判断应用参数是否已存在
	 * @param appId
	 * @return boolean
	 */
	public boolean existsByAppId(String appId);
	
	/**
	 * 查询应用参数
	 * @param appId
	 * @return List<PortalAppParam>
	 */
	public List<PortalAppParam> getbyAppId(String appId);
	
	/**
	 * 通过应用ID查询应用参数列表
	 * @param appId
	 * @return List<PortalAppParam>
	 */
	public List<PortalAppParam> getByAppId(String appId);
	
	/**
	 * 保存应用参数
	 * @param appId
	 * @param paramList void
	 */
	public void saveAppParams(String appId, List<PortalAppParam> paramList);
	
}
