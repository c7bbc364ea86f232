/*
 * Serves lookups on menu methods: whether an alias or a menu and path pair exists, which methods a
 * role has, and which method aliases the current user's roles grant. getCurrentUserMethodAuth
 * reads the roles of the logged-in user and narrows the grant lookup to the warehouse center taken
 * from WmsContext. getRoleMethods turns a QueryFilter into a page and a where-wrapper, runs the
 * role query and copies the page's figures into the returned PageList.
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
import com.branovik.sys.persistence.dao.SysMethodDao;
import com.branovik.sys.persistence.dao.SysRoleAuthDao;
import com.branovik.sys.persistence.manager.SysMethodManager;
import com.branovik.sys.persistence.model.SysMethod;
import com.branovik.uc.api.impl.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;

/**
 * 描述：菜单方法管理实现类
 */
@Service
public class SysMethodManagerImpl extends BaseManagerImpl<SysMethodDao, SysMethod> implements SysMethodManager {

    @Resource
    SysRoleAuthDao sysRoleAuthDao;

    @Resource
    WmsContext wmsContext;

    @Override
    public boolean isExistByAlias(String alias) {
        // Any positive count from the mapper means the alias exists.
        return this.baseMapper.isExistByAlias(alias) > 0;
    }

    /**
     * The method aliases granted to the current user's roles in the current warehouse center.
     */
    @Override
    public List<String> getCurrentUserMethodAuth() {
        List<String> roles = ContextUtil.getCurrentUser().getAuthorities().stream().map(SimpleGrantedAuthority::getAuthority).collect(Collectors.toList());
        // A user with no roles gets an empty list and no query is run.
        if (BeanUtils.isEmpty(roles)) {
            return new ArrayList<>();
        }
        return sysRoleAuthDao.getMethodByRoleAlias(roles, wmsContext.getCurrentWhcenterId(false));
    }

    @Override
    public List<Map<String, Object>> getAllMethodByRoleAlias(String roleAlias) {
        return this.baseMapper.getAllMethodByRoleAlias(roleAlias);
    }

    @Override
    public PageList<SysMethod> getRoleMethods(String roleAlias, QueryFilter queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // Without a PageBean the query runs on a page of size PageBean.WITHOUT_PAGE starting at 0.
        IPage page = new Page(0L, PageBean.WITHOUT_PAGE);
        if (BeanUtils.isNotEmpty(pageBean)) {
            page = convert2IPage(pageBean);
        }
        Wrapper<SysMethod> queryWrapper = convert2Wrapper(queryFilter, currentModelClass());
        // The mapper receives the page object, and its current page, size and total are read back
        // from that object after the query.
        PageList<SysMethod> sysMethodPageList = new PageList<>(this.baseMapper.getRoleMethods(page, roleAlias, queryWrapper));
        sysMethodPageList.setPage(page.getCurrent());
        sysMethodPageList.setPageSize(page.getSize());
        sysMethodPageList.setTotal(page.getTotal());
        return sysMethodPageList;
    }

    @Override
    public boolean isMenuMethodExist(String menuAlias, String requestUrl) {
        // Both the menu alias and the path have to match exactly.
        return count(new LambdaQueryWrapper<SysMethod>().eq(SysMethod::getMenuAlias, menuAlias).eq(SysMethod::getPath, requestUrl)) > 0;
    }
}
