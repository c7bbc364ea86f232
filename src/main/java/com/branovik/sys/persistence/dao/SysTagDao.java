package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysTag;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 对象功能:系统标签 Dao类
 * 
 */
public interface SysTagDao extends BaseMapper<SysTag> {

	/**
	 * 通过应用id获取系统标签集合
	 * @param appId
	 * @return
	 */
    List<SysTag> getSysTagsByAppId(@Param("appId") String appId);
}
