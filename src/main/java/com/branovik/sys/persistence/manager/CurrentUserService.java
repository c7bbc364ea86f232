package com.branovik.sys.persistence.manager;

import java.util.Map;
import java.util.Set;

/**
 * 当前用户的权限标识
 */
public interface CurrentUserService {

	/**
	 * 当前用户的权限标识：user -> {userId}，role -> {role codes}
	 * @return
	 */
	Map<String, Set<String>> getUserRightMap();

	/**
	 * 每个集合转为带引号、逗号分隔的字符串，空集合为""
	 * @param map
	 * @return
	 */
	Map<String, String> getMapStringByMayList(Map<String, Set<String>> map);
}
