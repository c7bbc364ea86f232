/*
 * Resolves a user's role codes within one warehouse center and decides whether those codes include
 * the warehouse or partner administrator role. getCurrentUserWhCenterRoles fetches every role of
 * the current account through the UC Feign service and keeps the "code" of each role whose
 * "whcenterId" equals the center. isWarehouseAdmin builds on that list. Both methods fall back to
 * the context's current center id when none is given.
 */
package com.branovik.sys.util;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.context.WmsContext;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓中心权限工具类
 */
public class WhCenterPermissionUtil {

    /**
     * 获取当前用户在当前仓中心的角色别名列表
     */
    public static List<String> getCurrentUserWhCenterRoles(String whCenterId) {
        // 获取当前仓中心id
        if(StringUtil.isEmpty(whCenterId)) {
            // An empty center id is replaced by the context's current center.
            WmsContext wmsContext = AppUtil.getBean(WmsContext.class);
            whCenterId = wmsContext.getCurrentWhcenterId(false);
        }

        List<String> roleAliasList = new ArrayList<>();

        // 根据账号获取用户角色信息
        UCFeignService ucFeignService = AppUtil.getBean(UCFeignService.class);
        // Roles are always looked up for the context's current user, not a user passed by a
        // caller.
        List<ObjectNode> roles = ucFeignService.getRoleListByAccount(ContextUtil.getCurrentUser().getAccount());
        if(BeanUtils.isNotEmpty(roles)) {
            for (ObjectNode roleNode : roles) {
                // A role without whcenterId reads as an empty string, so it is skipped for any
                // non-empty center id.
                String roleWhcenterId = JsonUtil.getString(roleNode,"whcenterId","");
                if(whCenterId.equals(roleWhcenterId)){
                    roleAliasList.add(JsonUtil.getString(roleNode,"code",""));
                }
            }
        }
        // 获取角色别名
        return roleAliasList;
    }

    /**
     * 判断用户是否是仓库管理员或合作方管理员
     */
    public static boolean isWarehouseAdmin(IUser currentUser,String whCenterId) {
        if(BeanUtils.isEmpty(currentUser)){
            // A null or empty user argument falls back to the context's current user.
            currentUser = ContextUtil.getCurrentUser();
        }
        // 超级管理员直接返回true
        if(currentUser.isAdmin()) {
            return true;
        }
        // 获取当前仓中心id
        if(StringUtil.isEmpty(whCenterId)){
            WmsContext wmsContext = AppUtil.getBean(WmsContext.class);
            whCenterId = wmsContext.getCurrentWhcenterId(false);
        }
        boolean isWarehouseAdmin = false;
        List<String> roleCodes = getCurrentUserWhCenterRoles(whCenterId);
        if(BeanUtils.isNotEmpty(roleCodes)) {
            // Matching is exact. For example, codes [picker, partner_admin] give true, while
            // [Warehouse_Admin] gives false.
            isWarehouseAdmin = roleCodes.stream().anyMatch(item -> "warehouse_admin".equals(item) || "partner_admin".equals(item));
        }
        return isWarehouseAdmin;
    }
}
