/*
 * Manages menu fields, which belong to pages. Lookups by page go through base manager wrappers and
 * alias existence through a DAO count. The current user's field permissions are resolved from
 * their authority strings and the current warehouse center through SysRoleAuthDao. A role's
 * configured fields are paged through a custom DAO query whose paging state is then copied into a
 * PageList.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.context.WmsContext;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.sys.persistence.dao.PortalSysMenuFieldDao;
import com.branovik.sys.persistence.dao.SysRoleAuthDao;
import com.branovik.sys.persistence.manager.PortalSysMenuFieldManager;
import com.branovik.sys.persistence.model.PortalSysMenuField;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：菜单字段 管理接口
 * </pre>
 */
@Service
public class PortalSysMenuFieldManagerImpl extends BaseManagerImpl<PortalSysMenuFieldDao, PortalSysMenuField> implements PortalSysMenuFieldManager {

    /**
     * Used only to resolve the current user's granted fields.
     */
    @Resource
    SysRoleAuthDao sysRoleAuthDao;
    @Resource
    WmsContext wmsContext;


    @Override
    public PortalSysMenuField getDetail(String id) {
        return this.get(id);
    }

    @Override
    public List<PortalSysMenuField> getByPageId(String pageId) {
        // Returns an empty list when the page has no fields.
        return this.list(new LambdaQueryWrapper<PortalSysMenuField>().eq(PortalSysMenuField::getPageId, pageId));
    }

    @Override
    public List<PortalSysMenuField> getByPageIds(List<String> pageIds) {
        // Matches fields of any of the given pages, in one query.
        return this.list(new LambdaQueryWrapper<PortalSysMenuField>().in(PortalSysMenuField::getPageId, pageIds));
    }

    @Override
    @Transactional
    public void createOrUpdate(PortalSysMenuField portalSysMenuField) {
        this.saveOrUpdate(portalSysMenuField);
    }

    @Override
    public boolean isExistByAlias(String alias) {
        // Any positive count means the alias exists, e.g. 0 gives false and 2 gives true.
        return this.baseMapper.isExistByAlias(alias) > 0;
    }

    @Override
    public List<String> getCurrentUserFieldAuth() {
        //当前登录人拥有的角色
        IUser currentUser = ContextUtil.getCurrentUser();
        // Each authority string is taken as a role alias.
        Collection<SimpleGrantedAuthority> authorities = currentUser.getAuthorities();
        List<String> roles = new ArrayList<>();
        if (BeanUtils.isNotEmpty(authorities)) {
            for (SimpleGrantedAuthority simpleGrantedAuthority : authorities) {
                roles.add(simpleGrantedAuthority.getAuthority());
            }
        }
        // Returns early with no query when the user holds no authorities.
        if (BeanUtils.isEmpty(roles)) {
            return new ArrayList<>();
        }
        // Called with false here, whereas the data-permission manager passes true.
        String currentWhcenterId = wmsContext.getCurrentWhcenterId(false);


        return sysRoleAuthDao.getFieldByRoleAlias(roles, currentWhcenterId);
    }

    @Override
    public List<Map<String, Object>> getAllFieldByRoleAlias(String roleAlias) {
        return this.baseMapper.getAllFieldByRoleAlias(roleAlias);
    }

    @Override
    public PageList<PortalSysMenuField> getRoleMenuFields(String roleAlias, QueryFilter queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // Without a page bean this default page with PageBean.WITHOUT_PAGE is used, so all
        // matching rows are requested.
        IPage page = new Page(0, PageBean.WITHOUT_PAGE);
        if (BeanUtils.isNotEmpty(pageBean)) {
            page = convert2IPage(pageBean);
        }

        // Turns the filter's conditions into a wrapper for the field model class, which the DAO
        // binds as "ew".
        Wrapper<PortalSysMenuField> queryWrapper = convert2Wrapper(queryFilter, currentModelClass());

        // The page object is passed into the query so its total can be read back afterwards.
        List<PortalSysMenuField> roleMenuFields = this.baseMapper.getRoleFields(page, roleAlias, queryWrapper);

        PageList<PortalSysMenuField> portalSysMenuFieldPageList = new PageList<>(roleMenuFields);

        // Must run after the query, since only then do current, size and total reflect the result.
        portalSysMenuFieldPageList.setPage(page.getCurrent());
        portalSysMenuFieldPageList.setPageSize(page.getSize());
        portalSysMenuFieldPageList.setTotal(page.getTotal());

        return portalSysMenuFieldPageList;
    }

}
