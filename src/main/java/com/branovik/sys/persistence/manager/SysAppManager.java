package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.sys.persistence.model.SysApp;
import com.branovik.sys.persistence.param.SysAppCopyDTO;

import java.util.List;
import java.util.Map;

/**
 * Manager for SysApp records, covering authorized lookup, publishing, sharing and copying.
 * queryByTagIds takes the portal menu id and groups of tag ids. isDefault in batchSaveUserApp is a
 * boxed Boolean, so callers can pass null. queryByAuth declares Exception, so callers must handle
 * it.
 */
public interface SysAppManager extends BaseManager<SysApp> {
	
	/**
	 * 根据登录人和终端类型查询已授权应用(包含模型搭建应用)
	 * @param sysApp
	 * @return
	 * @throws Exception
	 */
	 List<SysApp>  queryByAuth(SysApp sysApp) throws Exception;
	
	/**
	 * 根据应用标签Id集查询应用
	 * @param menuId
	 * @param filters
	 * @return
	 */
	List<SysApp> queryByTagIds(String menuId,List<Map<String, String>> filters);
	
	/**
	 * getValidMenu:(获取应用名下授权菜单功能关系)
	 * @param userId
	 * @return
	 */
	List<String> getValidMenu(String userId);
	
	/**
	 * 多条件查询
	 * @param queryFilter
	 * @return
	 */
	PageList<SysApp> queryByFilter(QueryFilter<SysApp> queryFilter);
	
	/**
	 * 发布应用
	 * @param sysApp
	 */
	void  publish(SysApp sysApp);
	
	
	/**
	 * 发布保存应用
	 * @param sysApp, void
	 */
	void saveAndPublish(SysApp sysApp);
	
	/**
	 * 获取授权应用
	 * @param id
	 * @return
	 */
	SysApp getAuthById(String id);
	
	/**
	 * 更新应用
	 * @param id, void
	 */
	void updateApp(String id);
	
	/**
	 * 删除应用
	 * @param appIds, void
	 */
	void removeApp(String[] appIds);
	
	/**
	 * 创建或更新应用
	 * @param sysApp, void
	 */
	void createOrUpdate(SysApp sysApp);

    /**
     * 拥有查看集成应用的权限
     * @return
     */
    boolean hasRight();

    /**
     * 分享用户应用
     * @param list
     * @param isDefault
     * @param columnAlias
     * @return
     */
    CommonResult<String> batchSaveUserApp(List<SysApp> list, Boolean isDefault, String columnAlias);

    /**
     * copy应用
     * @param copyDto
     */
    void copyApp(SysAppCopyDTO copyDto);
}
