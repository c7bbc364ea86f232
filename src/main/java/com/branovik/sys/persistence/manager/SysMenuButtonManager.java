package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.sys.persistence.model.SysMenuButton;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：菜单按钮 管理接口
 * </pre>
 */
public interface SysMenuButtonManager extends BaseManager<SysMenuButton> {


    /**
     * 根据编码判断是否存在
     *
     * @param alias
     * @return true 存在 false 不存在
     */
    boolean isExistByAlias(String alias);

    /**
     * 通过登录人获取按钮权限
     *
     * @return
     */
    List<String> getCurrentUserButtonAuth();

    /**
     * 通过角色别名获取菜单下拥有的按钮权限
     *
     * @param roleAlias
     * @return
     */
    List<Map<String, Object>> getAllButtonByRoleAlias(String roleAlias);

    /**
     * 通过命令 分页获取当前角色下 配置过的按钮
     *
     * @param roleAlias
     * @param queryFilter
     * @return
     */
    PageList<SysMenuButton> getRoleMenuButtons(String roleAlias, QueryFilter queryFilter);


}
