package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.CommonSearch;

/**
 * 常用搜索Manager接口
 *
 */
public interface CommonSearchManager extends BaseManager<CommonSearch>{
	
}
