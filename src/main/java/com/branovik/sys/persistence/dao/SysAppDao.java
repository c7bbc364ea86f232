/*
 * MyBatis-Plus mapper for SysApp rows that adds a query for valid app numbers and two paged
 * lookups to the inherited CRUD methods.
 */
package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.sys.persistence.model.SysApp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre> 
 * 描述：应用 Dao接口
 * </pre>
 */
public interface SysAppDao extends BaseMapper<SysApp>{
	/**
	 * 获取所有有效应用的编号
	 * @return
	 */
	public List<String> getValidMenu();

	/**
	 * The wrapper is bound under the name "ew", which MyBatis-Plus uses for condition wrappers, so
	 * mapper SQL can apply its conditions.
	 */
	IPage<SysApp> customQuery(IPage<SysApp> page, @Param("ew")final Wrapper<SysApp> wrapper);

    /**
     * 应用过滤
     */
    IPage<SysApp> queryByFilter(IPage<SysApp> page,@Param("ew") final Map<String, Object> map);

}
