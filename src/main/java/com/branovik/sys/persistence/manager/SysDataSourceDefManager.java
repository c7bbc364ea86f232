/*
 * Declares the manager for SysDataSourceDef records, adding one id-based lookup to BaseManager.
 */
package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysDataSourceDef;

import java.util.List;
import java.util.Map;

public interface SysDataSourceDefManager extends BaseManager<SysDataSourceDef>{

	/**
	 * Returns a list of string-to-string maps, not a JSON value.
	 */
	public List<Map<String, String>>  getHasSetterFieldsJsonArray(String id);
	

}
