/*
 * Keeps the link rows between apps and tags in portal_app_tags_relation. Both save methods end in
 * saveAppTags, which deletes the app's rows and then writes one row per non-empty tag id, so every
 * save replaces the app's tags rather than merging them. The read methods go straight to the DAO's
 * own queries.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.StringUtil;
import com.branovik.sys.persistence.dao.AppTagsRelationDao;
import com.branovik.sys.persistence.manager.AppTagsRelationManager;
import com.branovik.sys.persistence.model.AppTagsRelation;
import com.branovik.sys.persistence.model.SysTag;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：应用标签关系 服务类
 */
@Service
public class AppTagsRelationManagerImpl extends BaseManagerImpl<AppTagsRelationDao, AppTagsRelation> implements AppTagsRelationManager {

	/**
	 * Replaces the app's relations by the comma separated tag ids.
	 */
	@Override
	@Transactional
	public void saveAppTags(String appId, String tagIds) {
		// Deleting first means a null or empty tagIds leaves the app with no tags at all.
		remove(new LambdaQueryWrapper<AppTagsRelation>().eq(AppTagsRelation::getAppId, appId));
		if (StringUtil.isEmpty(tagIds)) {
			return;
		}
		// Blank pieces are skipped, so "t1,,t2" yields two rows; an id repeated in the string
		// yields a repeated row.
		for (String tagId : tagIds.split(",")) {
			if (StringUtil.isNotEmpty(tagId)) {
				AppTagsRelation relation = new AppTagsRelation();
				relation.setAppId(appId);
				relation.setTagId(tagId);
				create(relation);
			}
		}
	}

	@Override
	public List<AppTagsRelation> getByAppId(String appId) {
		return baseMapper.getRelationByAppId(appId);
	}

	@Override
	public Set<String> getAppIdsByTagIds(String[] tagIds) {
		// The set drops an app id that comes back once per matching tag; for example, an app
		// carrying both t1 and t2 appears once.
		return new HashSet<>(baseMapper.getAppIdsByTagIds(tagIds));
	}

	@Override
	@Transactional
	public void saveAppTagRelations(String appId, List<SysTag> tags) {
		// An empty tag list joins to "", so the app ends up untagged.
		saveAppTags(appId, tags.stream().map(SysTag::getId).collect(Collectors.joining(",")));
	}
}
