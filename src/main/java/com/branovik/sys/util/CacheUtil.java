/*
 * Evicts a system's cached resource data by deleting two cache keys, each built from a prefix plus
 * the system id.
 */
package com.branovik.sys.util;

import com.branovik.base.cache.ICache;
import com.branovik.base.util.AppUtil;

public class CacheUtil {
	public static final String RESOURCE_URL = "RES_URL_";
	public static final String RESOURCE_RES = "SYS_RES_";
	/**
	 * 清空系统资源缓存
	 * @param systemId
	 */
	public static void cleanResCache(String systemId){
		ICache iCache = AppUtil.getBean(ICache.class);
		// For example, system id "7" deletes keys "RES_URL_7" and "SYS_RES_7".
		iCache.delByKey(RESOURCE_URL + systemId);
		iCache.delByKey(RESOURCE_RES + systemId);
	}
	
}
