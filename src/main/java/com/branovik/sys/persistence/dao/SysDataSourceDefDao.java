package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysDataSourceDef;

/**
 * 
 * <pre> 
 * 描述：数据源定义 Dao接口
 * </pre>
 */
public interface SysDataSourceDefDao extends BaseMapper<SysDataSourceDef>{
}
