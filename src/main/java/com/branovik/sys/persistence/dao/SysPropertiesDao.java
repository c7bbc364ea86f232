/*
 * Mapper for configuration properties that lists groups and checks whether a given property
 * exists.
 */
package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysProperties;

import java.util.List;

/**
 * 对象功能:配置 Dao类
 *
 */
public interface SysPropertiesDao extends BaseMapper<SysProperties> {
	
	public List<String> getGroups();
	
	public boolean isExist(SysProperties sysProperties);
	
}
