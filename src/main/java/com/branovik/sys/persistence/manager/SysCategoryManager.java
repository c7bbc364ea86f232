package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.sys.persistence.model.SysCategory;

/**
 * 分类定义 接口
 *
 */
public interface SysCategoryManager extends BaseManager<SysCategory>{
	/**
	 * isKeyExist方法描述:根据key,type判断是否存在。
	 * @param type
	 * @param key
	 * @return
	 */
	public Boolean isKeyExist(String type, String key);
	/**
	 * getByTypeKey方法描述：根据typeKey查询对象
	 * @param typeKey
	 * @return
	 */
	public SysCategory getByTypeKey(String typeKey);

	/**
	 * 添加分类
	 * @param sysCategory
	 * @return
	 */
	CommonResult<String> saveSysCategory(SysCategory sysCategory);
}
