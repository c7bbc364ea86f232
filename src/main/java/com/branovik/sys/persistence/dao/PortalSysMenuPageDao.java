package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.PortalSysMenuPage;

/**
 * 页面 数据库操作接口类
 */

public interface PortalSysMenuPageDao extends BaseMapper<PortalSysMenuPage> {

}
