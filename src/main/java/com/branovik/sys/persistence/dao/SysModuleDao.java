package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysModule;

/**
 * 
 * <pre> 
 * 描述：模块 Dao接口
 * </pre>
 */
public interface SysModuleDao extends BaseMapper<SysModule> {

    /**
	 * 依据模块码读取模块，查过一个模块，默认取启用的那一个。
	 * @param code
	 * @return
	 */
	SysModule getModuleByCode(String code);
	
}
