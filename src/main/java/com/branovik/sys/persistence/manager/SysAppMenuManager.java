package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.sys.persistence.model.SysAppMenu;
import com.branovik.sys.vo.SysMenuSortVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Manager for app menu records. importData and exportData take the multipart file and the servlet
 * request and response directly, so they are tied to a web request. exportData takes app ids as
 * one string. copyMenus copies from parentAppId into newAppId, so the new app's id must already
 * exist. importData declares Exception, so callers must handle it.
 */
public interface SysAppMenuManager extends BaseManager<SysAppMenu> {

	/**
	 * 从数据文件中导入获得的数据
	 * @param multipartFile
	 * @param parentId
	 * @param categoryName
	 * @return
	 * @throws Exception
	 */
	CommonResult<String> importData(MultipartFile multipartFile, String parentId, String categoryName) throws Exception;

	/**
	 * 导出应用功能数据
	 * @param appIds
	 * @param fileName
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	void exportData(String appIds, String fileName,HttpServletRequest request,HttpServletResponse response) throws Exception;

	/**
	 * 通过资源Id删除全部的菜单包含关联关系等
	 * @param resId
	 */
	void removeResById(String resId);
	
	/**
	 * 判断菜单是否是单页面
	 * @param menuId
	 * @return
	 */
	CommonResult<SysAppMenu> isSinglePage(String menuId);
	
	/**
	 * 对菜单进行排序
	 * @param sortVo
	 * @return
	 */
	CommonResult<String> sort(SysMenuSortVO sortVo);
	
	/**
	 * 初始化功能设置
	 * @param sysAppMenu
	 */
	
	void createOrUpdate(SysAppMenu sysAppMenu);
	
	/**
	 * 获取树形菜单
	 * @param appId
	 * @return
	 */
	List<SysAppMenu> getMenuTree(String appId);
	
	/**
	 * 获取授权功能
	 * @param roleAlias
	 * @param appId
	 * @return
	 */
	List<SysAppMenu> getMenuAuthorization(String roleAlias, String appId);
	
	/**
	 * 获取当前应用的四种授权功能
	 * @param appId
	 * @return
	 */
	List<SysAppMenu> getAppCurrentMenus(String appId);

	/**
	 * 应用新建时拷贝应用基础类型功能到自定义应用中
	 * @param parentAppId
	 * @param newAppId
	 */
	void copyMenus(String parentAppId, String newAppId);
	
	/**
	 * 根据appId查询所有menu
	 * @param appId
	 * @return
	 */
	List<SysAppMenu> getByAppId(String appId);


}
