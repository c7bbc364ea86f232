package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.CommonSearch;

/**
 *
 * 对象功能:全局搜索数据表 Dao
 */
public interface CommonSearchDao extends BaseMapper<CommonSearch>{
}
