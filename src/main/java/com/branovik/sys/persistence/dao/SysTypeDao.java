package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysType;

/**
 * 对象功能:系统分类 Dao类
 */
public interface SysTypeDao extends BaseMapper<SysType> {
}
