package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.AppTagsRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 对象功能:应用标签关系 Dao类
 * 
 */
public interface AppTagsRelationDao extends BaseMapper<AppTagsRelation> {
	/**
	 * 通过标签id获取应用id
	 * @param tagIds
	 * @return
	 */
	public List<String> getAppIdsByTagIds(@Param("tagIds") String[] tagIds);

	/**
	 * 通过应用id获取应用标签关系
	 * @param appId
	 * @return
	 */
	List<AppTagsRelation> getRelationByAppId(@Param("appId") String appId);
}
