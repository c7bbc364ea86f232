/*
 * Reads the system type tree, which is linked through parentId. getChildByTypeId walks the tree
 * recursively by calling getByParentId level by level, and getByTypeKeyAndGroupKey finds one type
 * by its group key and type key.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.persistence.dao.SysTypeDao;
import com.branovik.sys.persistence.manager.SysTypeManager;
import com.branovik.sys.persistence.model.SysType;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 描述：系统分类 服务类
 */
@Service
public class SysTypeManagerImpl extends BaseManagerImpl<SysTypeDao, SysType> implements SysTypeManager {

	@Override
	public List<SysType> getChildByTypeId(String typeId) {
		List<SysType> descendants = new ArrayList<>();
		// Depth first, each child followed by its own descendants: A with children B and C, and D
		// under B, gives [B, D, C]. One query runs per visited type, and the starting type itself
		// is not included.
		for (SysType child : getByParentId(typeId)) {
			descendants.add(child);
			descendants.addAll(getChildByTypeId(child.getId()));
		}
		return descendants;
	}

	@Override
	public SysType getByTypeKeyAndGroupKey(String typeGroupKey, String typeKey) {
		return getOne(new LambdaQueryWrapper<SysType>().eq(SysType::getTypeGroupKey, typeGroupKey).eq(SysType::getTypeKey, typeKey));
	}

	@Override
	public List<SysType> getByParentId(String parentId) {
		// Only direct children; an empty result ends the recursion above.
		return list(new LambdaQueryWrapper<SysType>().eq(SysType::getParentId, parentId));
	}
}
