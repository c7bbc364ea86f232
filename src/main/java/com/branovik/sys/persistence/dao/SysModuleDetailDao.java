package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysModuleDetail;

import java.io.Serializable;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * <pre> 
 * 描述：模块明细 Dao接口
 * </pre>
 */
public interface SysModuleDetailDao extends BaseMapper<SysModuleDetail>{

	/**
	 * 获取模块下明细
	 * @param moduleId
	 * @param type
	 * @return
	 */
	List<SysModuleDetail> getModuleDetail(@Param("moduleId") String moduleId, @Param("type") String type);

	/**
	 * 根据模块id删除模块明细
	 * @param moduleId
	 */
	void removeByModuleId(Serializable moduleId);


}
