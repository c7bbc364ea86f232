package com.branovik.sys.persistence.manager;

import com.branovik.base.enums.RoleDataAuthTypeEnum;
import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.PortalRoleDataAuth;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：角色数据权限设置 管理接口
 * </pre>
 */
public interface PortalRoleDataAuthManager extends BaseManager<PortalRoleDataAuth> {


    /**
     * 通过ID获取 角色数据权限设置
     *
     * @param id
     * @return
     */
    PortalRoleDataAuth getDetail(String id);

    /**
     * 保存或者更新 角色数据权限设置
     *
     * @param portalRoleDataAuth
     */
    void createOrUpdate(PortalRoleDataAuth portalRoleDataAuth);

    /**
     * 通过菜单别名列表和角色别名删除当前仓中心的数据
     *
     * @param menuAliasList
     * @param roleAlias
     */
    void removeByRoleAlias(List<String> menuAliasList, String roleAlias);


    /**
     * 通过角色别名和菜单别名删除当前仓中心的数据
     *
     * @param menuAlias
     * @param roleAlias
     */
    void removeByMenuAndRoleAlias(String menuAlias, String roleAlias);

    /**
     * 通过角色别名 菜单别名 查询已设置的数据权限
     *
     * @param roleAlias
     * @param menuAlias
     */
    Map<String, String> getRoleDataAuthMap(String roleAlias, String menuAlias);

    /**
     * 获取当前登录人 指定菜单 仓中心 拥有角色中最广泛的数据权限。如果未维护 则默认为没有任何权限
     *
     * @param menuAlias
     * @param whcenterId
     * @return
     */
    RoleDataAuthTypeEnum getCurrentUserRoleDataAuthType(String menuAlias, String whcenterId);

}
