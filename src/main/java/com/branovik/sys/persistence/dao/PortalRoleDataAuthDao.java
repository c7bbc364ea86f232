package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.PortalRoleDataAuth;

/**
 * <pre>
 * 描述：角色数据权限设置
 * </pre>
 */

public interface PortalRoleDataAuthDao extends BaseMapper<PortalRoleDataAuth> {

}
