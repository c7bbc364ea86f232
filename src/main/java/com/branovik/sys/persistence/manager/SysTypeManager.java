package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysType;

import java.util.List;

/**
 * 系统分类 接口
 */
public interface SysTypeManager extends BaseManager<SysType> {

	/**
	 * 获取分类下的所有子孙分类
	 * @param typeId
	 * @return
	 */
	List<SysType> getChildByTypeId(String typeId);

	/**
	 * 根据分类组key和分类key获取分类
	 * @param typeGroupKey
	 * @param typeKey
	 * @return
	 */
	SysType getByTypeKeyAndGroupKey(String typeGroupKey, String typeKey);

	/**
	 * 获取直接子分类
	 * @param parentId
	 * @return
	 */
	List<SysType> getByParentId(String parentId);
}
