/*
 * Declares the manager for SysLogs records, adding bulk removal by execution time and listing of
 * log types.
 */
package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysLogs;

import java.util.List;
import java.util.Map;

/**
 * sys_logs 管理接口类
 *
 */
public interface SysLogsManager extends BaseManager<SysLogs>{

	/**
	 * Takes a list of string-keyed maps, not a single time value.
	 */
	public void removeByEexcutionTime(List<Map<String, Object>> executionTime);

	public List<String> getLogTypes();

}
