package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.AppTagsRelation;
import com.branovik.sys.persistence.model.SysTag;

import java.util.List;
import java.util.Set;

/**
 * Stores which tags each app carries. saveAppTags takes tag ids as one string, while
 * saveAppTagRelations takes the tag objects.
 */
public interface AppTagsRelationManager extends BaseManager<AppTagsRelation> {
	/**
	 * 保存被赋予了标签的应用
	 * @param appId
	 * @param tagIds
	 */
	public void saveAppTags(String appId,String tagIds);
	
	/**
	 * 根据应用Id获取关系对象
	 * @param appId
	 * @return
	 */
	public List<AppTagsRelation> getByAppId(String appId);
	
	/**
	 * 根据标签id获取应用id集合
	 * @param tagIds
	 * @return
	 */
	public Set<String> getAppIdsByTagIds(String[] tagIds);
	
	/**
	 * 保存应用的所有的关联的标签
	 * @param appId
	 * @param tags
	 */
	public void saveAppTagRelations(String appId,List<SysTag> tags);
}
