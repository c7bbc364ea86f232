package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysIdentity;

import java.util.Map;

/**
 * Identity records are looked up and serial numbers updated by alias.
 */
public interface SysIdentityDao extends BaseMapper<SysIdentity> {

	/**
	 * Checks whether an alias already exists using the criteria in params, and returns a boxed
	 * Integer.
	 */
	Integer isAliasExisted(Map<String, Object> params);

    /**
     * 根据别名获取。
     * @param alias
     * @return
     */
    SysIdentity getByAlias(String alias);

    /**
     * 按别名更新流水号。
     * @param identity
     * @return
     */
    int updByAlias(SysIdentity identity);

    /**
     * 按别名更新流水号（含日期）。
     * @param identity
     * @return
     */
    int updByAliasWithDay(SysIdentity identity);
}
