/*
 * Stores the data-permission type that a role has on a menu, per warehouse center, and resolves
 * the broadest such type for the logged-in user. The removal and map lookups take the warehouse
 * center from WmsContext, while getCurrentUserRoleDataAuthType takes it as an argument. Reads and
 * writes go through the base manager's list and remove with lambda query wrappers. Roles for the
 * user come from the UC service by account, and their codes are matched against each record's role
 * alias.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.context.WmsContext;
import com.branovik.base.enums.RoleDataAuthTypeEnum;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.sys.persistence.dao.PortalRoleDataAuthDao;
import com.branovik.sys.persistence.manager.PortalRoleDataAuthManager;
import com.branovik.sys.persistence.model.PortalRoleDataAuth;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：角色数据权限设置
 * </pre>
 */
@Service
public class PortalRoleDataAuthManagerImpl extends BaseManagerImpl<PortalRoleDataAuthDao, PortalRoleDataAuth>  implements PortalRoleDataAuthManager {

    /**
     * Supplies the current warehouse center id; every call in this class passes true.
     */
    @Resource
    WmsContext wmsContext;

    @Override
    public PortalRoleDataAuth getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(PortalRoleDataAuth portalRoleDataAuth) {
        saveOrUpdate(portalRoleDataAuth);
    }

    @Override
    public void removeByRoleAlias(List<String> menuAliasList, String roleAlias) {
        String currentWhcenterId = wmsContext.getCurrentWhcenterId(true);

        // Deletes only rows matching all three conditions: the current center, one of the listed
        // menus and the given role.
        this.remove(new LambdaQueryWrapper<PortalRoleDataAuth>().eq(PortalRoleDataAuth::getWhcenterId,currentWhcenterId).in(PortalRoleDataAuth::getMenuAlias,menuAliasList).eq(PortalRoleDataAuth::getRoleAlias, roleAlias));
    }

    @Override
    public void removeByMenuAndRoleAlias(String menuAlias, String roleAlias) {
        String currentWhcenterId = wmsContext.getCurrentWhcenterId(true);

        // Same three-way scope as removeByRoleAlias, narrowed to a single menu alias.
        this.remove(new LambdaQueryWrapper<PortalRoleDataAuth>().eq(PortalRoleDataAuth::getWhcenterId,currentWhcenterId).eq(PortalRoleDataAuth::getMenuAlias,menuAlias).eq(PortalRoleDataAuth::getRoleAlias, roleAlias));
    }

    @Override
    public Map<String, String> getRoleDataAuthMap(String roleAlias, String menuAlias) {
        Map<String,String> result = new HashMap<>();
        // An empty menu alias drops that condition and returns every menu set for the role in the
        // current warehouse center.
        String currentWhcenterId = wmsContext.getCurrentWhcenterId(true);
        List<PortalRoleDataAuth> list = this.list(new LambdaQueryWrapper<PortalRoleDataAuth>().eq(PortalRoleDataAuth::getWhcenterId,currentWhcenterId).eq(PortalRoleDataAuth::getRoleAlias, roleAlias ).eq(StringUtil.isNotEmpty(menuAlias),PortalRoleDataAuth::getMenuAlias,menuAlias));
        if (BeanUtils.isNotEmpty(list)){
            list.forEach(item->{
                // Keys by menu alias, so if two rows share a menu the later one in the list
                // overwrites the earlier one's auth type.
                result.put(item.getMenuAlias(),item.getAuthType());
            });
        }
        // Empty when nothing is configured, never null.
        return result;
    }

    /**
     * 获取当前登录人 指定菜单 仓中心 拥有角色中最广泛的数据权限。如果未维护 则默认为没有任何权限
     * @param menuAlias
     * @param whcenterId
     * @return
     */
    @Override
    public RoleDataAuthTypeEnum getCurrentUserRoleDataAuthType(String menuAlias, String whcenterId) {
        IUser currentUser = ContextUtil.getCurrentUser();
        // With no logged-in user the result is NONE.
        if (BeanUtils.isEmpty(currentUser)){
            return RoleDataAuthTypeEnum.NONE;
        }
        //如果是管理员 则为全部权限
        if (currentUser.isAdmin()){
            // Admins skip the role lookup entirely.
            return RoleDataAuthTypeEnum.ALL;
        }

        // Looked up from the application context on each call rather than injected as a field.
        UCFeignService ucFeignService = AppUtil.getBean(UCFeignService.class);

        //通过登录人账号查询所有拥有的角色
        List<ObjectNode> roleListByAccount = ucFeignService.getRoleListByAccount(currentUser.getAccount());

        if (BeanUtils.isNotEmpty(roleListByAccount)){
            // Each role node's "code" text is the value matched against the stored role alias.
            List<String> roleCodes = roleListByAccount.stream().map(item -> item.get("code").asText()).collect(Collectors.toList());
            if (BeanUtils.isNotEmpty(roleCodes)){
                // Loads this menu and center's records for any of the user's roles.
                List<PortalRoleDataAuth> roleDataAuthTypeCodes = this.list(new LambdaQueryWrapper<PortalRoleDataAuth>().eq(PortalRoleDataAuth::getMenuAlias, menuAlias).eq(PortalRoleDataAuth::getWhcenterId, whcenterId).in(PortalRoleDataAuth::getRoleAlias, roleCodes));
                if (BeanUtils.isNotEmpty(roleDataAuthTypeCodes)){
                    //使用 当前登录人拥有的角色在系统中设置的数据权限进行处理。
                    return roleDataAuthTypeCodes.stream().map(item->{
                        // Converts each stored code to the enum, then max by level keeps the
                        // broadest, e.g. a role at level 1 and another at level 3 give the level 3
                        // type; get() is reached only when the list is non-empty.
                        return  RoleDataAuthTypeEnum.getByCode(item.getAuthType());
                    }).max(Comparator.comparingInt(RoleDataAuthTypeEnum::getLevel)).get();
                }
            }
        }
        // Reached when the user has no roles or none of them has a record for this menu and
        // center.
        return RoleDataAuthTypeEnum.NONE;
    }
}
