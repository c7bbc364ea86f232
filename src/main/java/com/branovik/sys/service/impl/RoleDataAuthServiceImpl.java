/*
 * Decides the data-permission type code for the current request through a chain of checks. With no
 * request or no menu alias the result is ALL. An admin user, or one holding a warehouse or partner
 * administrator role in the current warehouse center, also gets ALL. Otherwise, a request URL
 * registered as a method of the alias's menu gets the type configured for the user's roles, any
 * other URL gets WAREHOUSE, and a missing user gets NONE. The menu alias comes from the
 * "menuAlias" parameter first and the "menu-alias" header second.
 */
package com.branovik.sys.service.impl;

import com.branovik.base.context.WmsContext;
import com.branovik.base.enums.RoleDataAuthTypeEnum;
import com.branovik.base.exception.BaseException;
import com.branovik.base.handler.CustomQueryPermissionHandler;
import com.branovik.base.handler.WhcenterIdIgnoreResult;
import com.branovik.base.permission.RoleDataAuthService;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.HttpUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.sys.persistence.manager.PortalRoleDataAuthManager;
import com.branovik.sys.persistence.manager.SysMethodManager;
import com.branovik.sys.util.WhCenterPermissionUtil;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * 角色数据权限类型服务接口实现类
 */
@Service
@Primary
public class RoleDataAuthServiceImpl implements RoleDataAuthService {


    @Resource
    WmsContext wmsContext;

    /**
     * 获取用户角色数据权限类型
     * @return 数据权限类型
     */
    public String getRoleDataAuthTypeCode() {
        // With no current request there is nothing to filter by, so ALL is returned.
        HttpServletRequest request = HttpUtil.getRequest();
        if(request == null){
            return RoleDataAuthTypeEnum.ALL.getCode();
        }
        String menuAlias = request.getParameter("menuAlias");
        // 获取菜单别名
        if (StringUtil.isEmpty(menuAlias)) {
            // The header is read only when the parameter is missing or empty.
            menuAlias = request.getHeader("menu-alias");
        }
        // 如果菜单别名为空，则返回所有数据权限
        if (StringUtil.isEmpty(menuAlias)) {
            return RoleDataAuthTypeEnum.ALL.getCode();
        }
        // 获取当前用户
        IUser user = ContextUtil.getCurrentUser();
        if (BeanUtils.isNotEmpty(user)) {
            // 如果当前用户是超级管理员，则返回所有数据权限
            if(user.isAdmin()) {
                return RoleDataAuthTypeEnum.ALL.getCode();
            }
            // 获取当前仓中心id
            String whcenterId = wmsContext.getCurrentWhcenterId(true);
            // 获取当前用户 在当前仓中心的 角色是否是仓中心管理员/合作方管理员
            boolean isWarehouseAdmin = WhCenterPermissionUtil.isWarehouseAdmin(user, whcenterId);
            // Holding the warehouse_admin or partner_admin role code in this center lifts all data
            // restrictions.
            if (isWarehouseAdmin) {
                return RoleDataAuthTypeEnum.ALL.getCode();
            }
            // 获取当前请求的URL
            String requestUrl = getRequestUrl();
            // 可以根据菜单别名获取用户角色的数据权限类型
            SysMethodManager sysMethodManager = AppUtil.getBean(SysMethodManager.class);
            // 判断是否是对应菜单的请求接口,非对应菜单的接口是查询类型接口,直接返回仓中心查询
            boolean menuMethodExist = sysMethodManager.isMenuMethodExist(menuAlias, requestUrl);
            // Only URLs registered under this menu alias consult the configured role type; other
            // URLs are treated as query endpoints and get WAREHOUSE.
            if (menuMethodExist) {
                // The thread-local ignore marker is held only for this lookup and is released by
                // close() on both the return and the exception path.
                try(WhcenterIdIgnoreResult ignore = CustomQueryPermissionHandler.setThreadLocalIgnore()) {
                    PortalRoleDataAuthManager portalRoleDataAuthManager = AppUtil.getBean(PortalRoleDataAuthManager.class);
                    RoleDataAuthTypeEnum currentUserRoleDataAuthType = portalRoleDataAuthManager.getCurrentUserRoleDataAuthType(menuAlias, whcenterId);
                    return currentUserRoleDataAuthType.getCode();
                }catch (Exception e){
                    throw new BaseException("获取角色数据权限类型失败："+e.getMessage());
                }
            }
            return RoleDataAuthTypeEnum.WAREHOUSE.getCode();
        }
        // Reached only when no current user is present.
        return RoleDataAuthTypeEnum.NONE.getCode();
    }

    /**
     * Called only after getRoleDataAuthTypeCode has confirmed that a request exists.
     */
    private String getRequestUrl(){
        HttpServletRequest request = HttpUtil.getRequest();
        return request.getRequestURI();
    }
}
