package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysSignet;

/**
 * 
 * <pre> 
 * 描述：印章设计 Dao接口
 * </pre>
 */
public interface SysSignetDao extends BaseMapper<SysSignet>{

	/**
	 * 根据别名获取
	 * @param alias
	 * @return
	 */
	SysSignet getByAlias(String alias);
	
}
