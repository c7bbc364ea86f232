package com.branovik.sys.persistence.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 角色权限（按钮、字段、方法） 数据库操作接口类：the aliases granted to any of the roles in one
 * warehouse center.
 */
public interface SysRoleAuthDao {

    List<String> getButtonByRoleAlias(@Param("roles") List<String> roles, @Param("whcenterId") String whcenterId);

    List<String> getFieldByRoleAlias(@Param("roles") List<String> roles, @Param("whcenterId") String whcenterId);

    List<String> getMethodByRoleAlias(@Param("roles") List<String> roles, @Param("whcenterId") String whcenterId);
}
