/*
 * Keeps each entry as a pair of its value and its expiry time in epoch milliseconds. An expired
 * entry is dropped when a read finds it.
 */
package com.branovik.base.cache.impl;

import com.branovik.base.cache.ICache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * In-memory ICache.
 */
@Component
public class MemoryCache implements ICache {
	private final Map<String, Object[]> entries = new ConcurrentHashMap<>();

	@Override
	public void add(String key, Object value, long timeoutSeconds) {
		// A timeout of 300 seconds expires the entry 300000 ms from now.
		entries.put(key, new Object[]{value, System.currentTimeMillis() + timeoutSeconds * 1000});
	}

	@Override
	public Object getByKey(String key) {
		Object[] entry = entries.get(key);
		if (entry == null || (long) entry[1] < System.currentTimeMillis()) {
			entries.remove(key);
			return null;
		}
		return entry[0];
	}

	@Override
	public void delByKey(String key) {
		entries.remove(key);
	}
}
