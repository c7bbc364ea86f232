package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysModuleDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 业务明细管理 接口
 *
 */
public interface SysModuleDetailManager extends BaseManager<SysModuleDetail> {

	/**
	 * 获取业务明细
	 * @param moduleId
	 * @param menuAlias
	 * @return
	 */
	List<SysModuleDetail> getModuleDetail(String moduleId, String menuAlias);

	/**
	 * 根据业务模块id删除明细
	 * @param moduleId
	 */
	void removeByModuleId(Serializable moduleId);
}
