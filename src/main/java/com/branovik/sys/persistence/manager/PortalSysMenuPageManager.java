package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.PortalSysMenuPage;

import java.util.List;

/**
 * <pre>
 * 描述：页面 管理接口
 * </pre>
 */
public interface PortalSysMenuPageManager extends BaseManager<PortalSysMenuPage> {

    /**
     * 通过ID获取 页面
     *
     * @param id
     * @return
     */
    PortalSysMenuPage getDetail(String id);

    /**
     * 保存或者更新 页面
     *
     * @param portalSysMenuPage
     */
    void createOrUpdate(PortalSysMenuPage portalSysMenuPage);

    /**
     * 通过menuAlias查询页面
     *
     * @param menuAlias
     * @param isDetail  是否获取所有的明细 true 获取 false 不获取
     * @return
     */
    List<PortalSysMenuPage> getByMenuAlias(String menuAlias, boolean isDetail);

    /***
     * 通过menuAlias删除
     * @param menuAlias
     */
    void removeByMenuAlias(String menuAlias);

}
