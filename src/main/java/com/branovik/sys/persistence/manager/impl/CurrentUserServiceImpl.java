/*
 * Builds the current user's rights as a map keyed by SysAuthUser's user and role right types, and
 * turns such a map into quoted, comma-joined strings, the form the SysAuthUserManagerImpl queries
 * take. getUserRightMap reads the logged-in user from ContextUtil on every call, so its result
 * always reflects the caller's session.
 */
package com.branovik.sys.persistence.manager.impl;

import com.branovik.sys.persistence.manager.CurrentUserService;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;

/**
 * 描述：当前用户权限标识 服务类
 */
@Service
public class CurrentUserServiceImpl implements CurrentUserService {

	@Override
	public Map<String, Set<String>> getUserRightMap() {
		IUser user = ContextUtil.getCurrentUser();
		Map<String, Set<String>> rightMap = new HashMap<>();
		// The user key holds a one-element set with the user id.
		rightMap.put(SysAuthUser.RIGHT_TYPE_USER, Collections.singleton(user.getUserId()));
		// Role codes come from the user's granted authorities; a code listed twice collapses into
		// one entry of the set.
		rightMap.put(SysAuthUser.RIGHT_TYPE_ROLE, user.getAuthorities().stream().map(SimpleGrantedAuthority::getAuthority).collect(Collectors.toSet()));
		return rightMap;
	}

	/**
	 * Each set becomes a list of quoted values ready to be inlined into SQL, e.g. 'a','b'.
	 */
	@Override
	public Map<String, String> getMapStringByMayList(Map<String, Set<String>> map) {
		Map<String, String> result = new HashMap<>();
		// A single quote inside a value is doubled, so a'b becomes 'a''b'; an empty set maps to
		// "".
		map.forEach((key, values) -> result.put(key, values.stream()
				.map(value -> "'" + value.replace("'", "''") + "'").collect(Collectors.joining(","))));
		return result;
	}
}
