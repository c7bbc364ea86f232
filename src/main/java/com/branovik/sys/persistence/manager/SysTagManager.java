package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.sys.persistence.model.SysTag;
import com.branovik.sys.persistence.model.SysType;

import java.util.List;
import java.util.function.Consumer;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Manager for SysTag. countByName and countByKey return counts so that callers can test uniqueness
 * within one typeId. createWithCheck applies these checks before saving and declares Exception, so
 * callers must handle failure. importCheck reports existing types through the isExistAction
 * callback instead of a return value.
 */
public interface SysTagManager extends BaseManager<SysTag> {
	
	/**
	 * 根据typeId删除系统分类数据(将该目录下的所有子节点数据进行删除)
	 * @param typeId
	 */
	void removeByTypeId(String typeId);
	
	/**
	 * getTagsByTypeId方法描述：根据typeId，获取标签列表
	 * @param typeId
	 * @return
	 */
	
	List<SysTag> getTagsByTypeId(String typeId);
	
	/**
	 * countByName方法描述：根据typeId,name计算数量。用于输入的name是否已经存在。
	 * @param name
	 * @param typeId
	 * @return
	 */
	Integer countByName(String name,String typeId);
	
	/**
	 * countByKey方法描述：根据typeId,key计算数量。用于输入的key是否已经存在。
	 * @param key
	 * @param typeId
	 * @return
	 */
	public Integer countByKey(String key,String typeId);
	
	/**
	 * createWithCheck方法描述：保存前检查key,name是否存在
	 * @param tag
	 * @throws Exception
	 */
	void createWithCheck(SysTag tag) throws Exception;

	/**
	 * Imports tags from the unzipped folder under typeId. The boolean gives the outcome.
	 */
	boolean importFile(String unZipFilePath,String typeId);

	/**
	 * 导入单个标签
	 * @param typeId
	 * @param request
	 */
	CommonResult<String> importSysTag(String typeId, MultipartHttpServletRequest request);

	/**
	 * 导入单个标签
	 * @param unZipFilePath
	 * @param status
	 * @param typeId
	 */
	CommonResult<String> importFileData(String unZipFilePath,String status,String typeId);

	/**
	 * 根据应用Id获取全部关联的标签
	 * @param appId
	 * @return
	 */
	List<SysTag> getByAppId(String appId);

	/**
	 * 根据应用code获取全部关联的标签
	 * @param typeAlias
	 * @return
	 */
	List<SysType> getTagsByTypeAlias(List<String> typeAlias);

	/**
	 * 导入前检测
	 * @param list
	 * @param isExistAction
	 */
	void importCheck(List<SysType> list, Consumer<SysType> isExistAction);

	/**
	 * 导入内容
	 *
	 * @param list
	 * @param status
	 */
	void importData(List<SysType> list, String status);

	/**
	 * 获取指定类型的所有标签
	 * @param typeKey
	 * @return
	 */
	List<SysType> getTypeTags(String typeKey);

}
