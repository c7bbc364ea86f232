/*
 * Spring service for menu buttons that answers four questions: whether a button alias is already
 * used, which buttons the logged-in user may use, which buttons a role alias maps to, and a paged
 * list of role buttons. The current-user lookup turns the user's granted authorities into role
 * alias strings and passes them, with the current warehouse center id, to the role-authorization
 * DAO. The other methods go through the inherited baseMapper, and the paged query converts the
 * caller's QueryFilter into a MyBatis-Plus page and wrapper before running.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.branovik.base.context.WmsContext;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.sys.persistence.dao.SysMenuButtonDao;
import com.branovik.sys.persistence.dao.SysRoleAuthDao;
import com.branovik.sys.persistence.manager.SysMenuButtonManager;
import com.branovik.sys.persistence.model.SysMenuButton;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;

/**
 * 描述：菜单按钮管理实现类
 * <p>Title: SysMenuButtonManagerImpl </p>
 */
@Service
public class SysMenuButtonManagerImpl extends BaseManagerImpl<SysMenuButtonDao, SysMenuButton> implements SysMenuButtonManager {

    /**
     * Used only by getCurrentUserButtonAuth, to resolve button permissions from a list of role
     * aliases.
     */
    @Resource
    SysRoleAuthDao sysRoleAuthDao;

    /**
     * Supplies the current warehouse center id that scopes the current user's button permissions.
     */
    @Resource
    WmsContext wmsContext;
    @Override
    public boolean isExistByAlias(String alias) {
        // The mapper returns a count, so any match, including duplicates, gives true and zero
        // gives false.
        return this.baseMapper.isExistByAlias(alias) > 0;
    }

    /**
     * 功能描述：获取当前用户菜单按钮权限
     * <p>Title: getCurrentUserButtonAuth </p>
     *
     * @return List<String>
     */
    @Override
    public List<String> getCurrentUserButtonAuth() {
        IUser currentUser = ContextUtil.getCurrentUser();
        // Each authority string is treated as a role alias when the DAO is queried below.
        Collection<SimpleGrantedAuthority> authorities = currentUser.getAuthorities();
        List<String> roles = new ArrayList<>();
        if (BeanUtils.isNotEmpty(authorities)) {
            for (SimpleGrantedAuthority simpleGrantedAuthority : authorities) {
                roles.add(simpleGrantedAuthority.getAuthority());
            }
        }
        // A user with no authorities gets a new empty list, and no DAO query runs.
        if (BeanUtils.isEmpty(roles)) {
            return new ArrayList<>();
        }
        // The role aliases and this warehouse center id together select the buttons returned.
        String currentWhcenterId = wmsContext.getCurrentWhcenterId(false);
        return sysRoleAuthDao.getButtonByRoleAlias(roles, currentWhcenterId);
    }

    /**
     * 功能描述：根据角色别名获取所有按钮列表
     * <p>Title: getAllButtonByRoleAlias </p>
     *
     * @param roleAlias 角色别名
     * @return List<Map<String, Object>>
     */
    @Override
    public List<Map<String, Object>> getAllButtonByRoleAlias(String roleAlias) {
        return this.baseMapper.getAllButtonByRoleAlias(roleAlias);
    }

    /**
     * 功能描述：查询角色按钮权限列表（返回所有按钮）
     * <p>Title: getRoleMenuButtons </p>
     *
     * @param roleAlias   角色别名
     * @param queryFilter
     * @return PageList<SysMenuButton>
     */
    @Override
    public PageList<SysMenuButton> getRoleMenuButtons(String roleAlias, QueryFilter queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // The default page starts at 0 with PageBean.WITHOUT_PAGE as its size, and it is replaced
        // only when the filter carries a non-empty PageBean.
        IPage page = new Page(0L, PageBean.WITHOUT_PAGE);
        if (BeanUtils.isNotEmpty(pageBean)) {
            page = convert2IPage(pageBean);
        }
        // Builds the query conditions from the filter against the SysMenuButton model class.
        Wrapper<SysMenuButton> queryWrapper = convert2Wrapper(queryFilter, currentModelClass());
        List<SysMenuButton> roleMenuButtons = this.baseMapper.getRoleButtons(page, queryWrapper);
        PageList<SysMenuButton> sysMenuButtonPageList = new PageList<>(roleMenuButtons);
        // These values are read after the mapper call, because the paging query fills the total
        // into the page object.
        sysMenuButtonPageList.setPage(page.getCurrent());
        sysMenuButtonPageList.setPageSize(page.getSize());
        sysMenuButtonPageList.setTotal(page.getTotal());
        return sysMenuButtonPageList;
    }

}
