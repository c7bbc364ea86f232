/*
 * MyBatis-Plus mapper for system log rows that adds bulk deletion by execution time and a listing
 * of log types.
 */
package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysLogs;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SysLogsDao extends BaseMapper<SysLogs> {

	/**
	 * 删除早于某个执行时间的日志。
	 * @param params
	 */
	void removeByEexcutionTime(@Param("params") List<Map<String, Object>> params);

	/**
	 * Takes no arguments and returns log types as plain strings.
	 */
	List<String> getLogTypes();
}
