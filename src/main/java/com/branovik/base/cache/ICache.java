package com.branovik.base.cache;

/**
 * Key-value cache whose entries expire.
 */
public interface ICache {

	void add(String key, Object value, long timeoutSeconds);

	Object getByKey(String key);

	void delByKey(String key);
}
