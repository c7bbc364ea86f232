package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.sys.persistence.model.PortalSysMenuField;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：菜单字段 管理接口
 * </pre>
 */
public interface PortalSysMenuFieldManager extends BaseManager<PortalSysMenuField> {

    /**
     * 通过ID获取 菜单字段
     *
     * @param id
     * @return
     */
    PortalSysMenuField getDetail(String id);

    /**
     * 通过pageid获取字段
     *
     * @param pageId
     * @return
     */
    List<PortalSysMenuField> getByPageId(String pageId);


    /**
     * 通过页面id列表查询
     *
     * @param pageIds
     * @return
     */
    List<PortalSysMenuField> getByPageIds(List<String> pageIds);

    /**
     * 保存或者更新 菜单字段
     *
     * @param portalSysMenuField
     */
    void createOrUpdate(PortalSysMenuField portalSysMenuField);

    /**
     * 根据编码判断是否存在
     *
     * @param alias
     * @return true 存在 false 不存在
     */
    boolean isExistByAlias(String alias);

    /**
     * 通过登录人获取字段权限
     *
     * @return
     */
    List<String> getCurrentUserFieldAuth();

    /**
     * 通过角色别名获取菜单下拥有的字段权限
     *
     * @param roleAlias
     * @return
     */
    List<Map<String, Object>> getAllFieldByRoleAlias(String roleAlias);

    /**
     * 通过命令 分页获取当前角色下 配置过的字段
     *
     * @param roleAlias
     * @param queryFilter
     * @return
     */
    PageList<PortalSysMenuField> getRoleMenuFields(String roleAlias, QueryFilter queryFilter);


}
