/*
 * Entity for portal_sys_app_auth_menu, where each row ties an application id to a role alias and a
 * menu alias with an authorization type, scoped by tenant. Its JSON property names match the field
 * names, and MyBatis-Plus assigns the id on insert when it is left empty.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述：发布菜单源与菜单关联关系 实体对象
 * </pre>
 */
@ApiModel(value = "SysAppAuthMenu对象", description = "发布菜单源与菜单关联关系")
@TableName("portal_sys_app_auth_menu")
public class SysAppAuthMenu extends BaseModel<SysAppAuthMenu> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate a string id when none is set before insert.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;

    @ApiModelProperty(value = "应用ID")
    @TableField("APP_ID_")
    @JsonProperty("appId")
    private String appId;

    @ApiModelProperty(value = "角色别名")
    @TableField("ROLE_ALIAS_")
    @JsonProperty("roleAlias")
    private String roleAlias;

    @ApiModelProperty(value = "菜单别名")
    @TableField("MENU_ALIAS_")
    @JsonProperty("menuAlias")
    private String menuAlias;

    /**
     * A plain string; no set of allowed values is enforced here.
     */
    @ApiModelProperty(value = "权限类型，增删查改等")
    @TableField("AUTH_TYPE_")
    @JsonProperty("authType")
    private String authType;

    /**
     * Tenant column; nothing in this class sets or checks it.
     */
    @TableField("TENANT_ID_")
    @JsonProperty("tenantId")
    private String tenantId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getRoleAlias() {
        return roleAlias;
    }

    public void setRoleAlias(String roleAlias) {
        this.roleAlias = roleAlias;
    }

    public String getMenuAlias() {
        return menuAlias;
    }

    public void setMenuAlias(String menuAlias) {
        this.menuAlias = menuAlias;
    }

    /**
     * Returns id as the primary-key value.
     */
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * Prints only id, authType and tenantId under the label PortalSysAppAuthMenu; appId, roleAlias
     * and menuAlias are omitted.
     */
    @Override
    public String toString() {
        return "PortalSysAppAuthMenu{" +
        "id=" + id +
        ", authType=" + authType +
        ", tenantId=" + tenantId +
        "}";
    }
}
