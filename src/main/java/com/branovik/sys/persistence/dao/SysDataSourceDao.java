package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysDataSource;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre> 
 * 描述：数据源定义 Dao接口
 * </pre>
 */
public interface SysDataSourceDao extends BaseMapper<SysDataSource>{


	/**
	 * 获取数据源
	 * @param isAll
	 * @param isSys
	 * @return
	 */
	List<SysDataSource> getDataSource(boolean isAll, boolean isSys);
	/**
     * 根据别名获取。
     * @param alias
     * @return
     */
    SysDataSource getByAlias(String alias);

	/**
	 * 通过id数组获取别名数组
	 * @param ids
	 * @return
	 */
	public List<String> getAliasByIds(@Param("ids")Collection<? extends Serializable> ids);

}
