package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.PortalAppParam;

/**
 * 
 * <pre> 
 * 描述：自定义页面参数表 Dao定义
 * </pre>
 */
public interface PortalAppParamDao  extends BaseMapper<PortalAppParam>{

}
