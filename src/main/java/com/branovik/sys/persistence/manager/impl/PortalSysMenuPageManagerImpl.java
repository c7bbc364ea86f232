/*
 * Manages the pages of a menu and attaches each page's fields, delegating field reads and deletes
 * to PortalSysMenuFieldManager. getDetail loads one page and its fields. getByMenuAlias loads a
 * menu's pages and, on request, all their fields in one extra query, then localizes the page
 * names. removeByMenuAlias reuses getByMenuAlias to find page ids, deletes the fields under those
 * pages, then the pages.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.branovik.base.i18n.I18nUtil;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.sys.persistence.dao.PortalSysMenuPageDao;
import com.branovik.sys.persistence.manager.PortalSysMenuFieldManager;
import com.branovik.sys.persistence.manager.PortalSysMenuPageManager;
import com.branovik.sys.persistence.model.PortalSysMenuField;
import com.branovik.sys.persistence.model.PortalSysMenuPage;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：页面 管理接口
 * </pre>
 */
@Service
public class PortalSysMenuPageManagerImpl extends BaseManagerImpl<PortalSysMenuPageDao, PortalSysMenuPage> implements PortalSysMenuPageManager {

    /**
     * The only route to field data; pages hold fields only through setFieldList.
     */
    @Resource
    PortalSysMenuFieldManager portalSysMenuFieldManager;

    @Override
    public PortalSysMenuPage getDetail(String id) {
        PortalSysMenuPage portalSysMenuPage = this.get(id);
        if (BeanUtils.isNotEmpty(portalSysMenuPage)) {
            List<PortalSysMenuField> byPageId = portalSysMenuFieldManager.getByPageId(portalSysMenuPage.getId());
            // A page with no fields keeps fieldList unset instead of getting an empty list.
            if (BeanUtils.isNotEmpty(byPageId)) {
                portalSysMenuPage.setFieldList(byPageId);
            }
        }
        return portalSysMenuPage;
    }

    @Override
    @Transactional
    public void createOrUpdate(PortalSysMenuPage portalSysMenuPage) {
        this.saveOrUpdate(portalSysMenuPage);
    }

    @Override
    public List<PortalSysMenuPage> getByMenuAlias(String menuAlias, boolean isDetail) {
        // An empty menu alias drops the condition and returns every page.
        List<PortalSysMenuPage> list = this.list(new LambdaQueryWrapper<PortalSysMenuPage>().eq(StringUtil.isNotEmpty(menuAlias), PortalSysMenuPage::getMenuAlias, menuAlias));
        // With isDetail false, or no pages, no field query runs.
        if (BeanUtils.isNotEmpty(list) && isDetail) {
            List<String> pageIds = list.stream().map(PortalSysMenuPage::getId).collect(Collectors.toList());
            if (BeanUtils.isNotEmpty(pageIds)) {
                List<PortalSysMenuField> sysMenuFields = portalSysMenuFieldManager.getByPageIds(pageIds);
                // Groups one query's fields by page id, e.g. pages p1 and p2 with fields f1 and f2
                // both on p1 give p1 the list [f1, f2].
                Map<String, List<PortalSysMenuField>> map = sysMenuFields.stream().collect(Collectors.groupingBy(PortalSysMenuField::getPageId));
                list.forEach(portalSysMenuPage -> {
                    // A page absent from the grouping, like p2 above, receives null from map.get.
                    portalSysMenuPage.setFieldList(map.get(portalSysMenuPage.getId()));
                });
            }
        }
        // Runs whether or not details were loaded, handing the name getter and setter so each
        // page's name can be rewritten in place.
        I18nUtil.buildListField(list,PortalSysMenuPage::getName,PortalSysMenuPage::setName);
        return list;
    }

    /***
     * 通过menuAlias删除
     * @param menuAlias
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeByMenuAlias(String menuAlias) {
        //先根据菜单别名，查询该菜单下配置的所有页面
        List<PortalSysMenuPage> menuPages = this.getByMenuAlias(menuAlias, false);
        // Page ids must be collected before the pages are deleted, or their fields could no longer
        // be found. Fields go first, then pages, in one transaction that rolls back on any
        // exception. An empty menu alias deletes nothing.
        if (StringUtil.isNotEmpty(menuAlias) && BeanUtils.isNotEmpty(menuPages)) {
            //如果找到了页面，则将页面ID查询出来
            List<String> pageIds = menuPages.stream().map(PortalSysMenuPage::getId).collect(Collectors.toList());
            //1.删除页面后，需要将页面下的字段一起删除
            portalSysMenuFieldManager.remove(new LambdaUpdateWrapper<PortalSysMenuField>().in(PortalSysMenuField::getPageId, pageIds));
            //2.删除页面
            this.remove(new LambdaQueryWrapper<PortalSysMenuPage>().eq(PortalSysMenuPage::getMenuAlias, menuAlias));
        }
    }


}
