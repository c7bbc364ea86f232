/*
 * Answers the current user's access to authorized objects such as apps by handing the mapper the
 * rights strings from CurrentUserService. getUserRightMapString rebuilds those strings from the
 * logged-in user on each call, and filterAuth, getAuthorizeIdsByUserMap and hasRights pass them
 * on. getAuthorizeAppMenuId instead takes a map the caller has already built, and createDefault
 * writes the everyone grant for an app.
 */
package com.branovik.sys.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.sys.persistence.dao.SysAuthUserDao;
import com.branovik.sys.persistence.manager.CurrentUserService;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.sys.persistence.model.SysAuthUser;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 描述：用户权限 服务类
 */
@Service
public class SysAuthUserManagerImpl extends BaseManagerImpl<SysAuthUserDao, SysAuthUser> implements SysAuthUserManager {
	@Resource
	CurrentUserService currentUserService;

	@Override
	public void createDefault(String authorizeId) {
		SysAuthUser authUser = new SysAuthUser();
		authUser.setAuthorizeId(authorizeId);
		authUser.setObjType(SysAuthUser.BPMDEFUSER_OBJ_TYPE.SYS_APP);
		authUser.setRightType(SysAuthUser.RIGHT_TYPE_EVERYONE);
		// Only the owner name is set; an everyone grant carries no owner id.
		authUser.setOwnerName("所有人");
		create(authUser);
	}

	@Override
	public List<String> filterAuth(List<String> authorizeIds) {
		// Ids are quoted and joined the same way as the rights values, so ["a","b"] becomes
		// 'a','b'; an empty list gives "".
		String ids = authorizeIds.stream().map(id -> "'" + id.replace("'", "''") + "'").collect(Collectors.joining(","));
		return baseMapper.getAuthByAuthorizedIds(getUserRightMapString(), ids);
	}

	@Override
	public List<String> getAuthorizeIdsByUserMap(String objType) {
		return baseMapper.getAuthorizeIdsByUserMap(getUserRightMapString(), objType);
	}

	@Override
	public boolean hasRights(String authorizeId) {
		// True when the mapper returns at least one matching grant.
		return !baseMapper.getAuthByAuthorizeId(getUserRightMapString(), authorizeId).isEmpty();
	}

	@Override
	public boolean getAuthorizeAppMenuId(String menuId, Map<String, String> userRightMap) {
		// The map is expected in the quoted string form that getMapStringByMayList produces.
		return !baseMapper.getAuthorizeAppMenuId(menuId, userRightMap).isEmpty();
	}

	private Map<String, String> getUserRightMapString() {
		return currentUserService.getMapStringByMayList(currentUserService.getUserRightMap());
	}
}
