/*
 * MyBatis-Plus entity for PORTAL_ROLE_DATA_AUTH that links a role alias to a menu alias with an
 * authorization type and a warehouse center id. Jackson property names match the field names, and
 * one extra non-column level value rides along with query results.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.AutoFillModelExtend;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述：实体PortalRoleDataAuth对象
 * </pre>
 */
@TableName("PORTAL_ROLE_DATA_AUTH")
@ApiModel(value = "PortalRoleDataAuth对象", description = "角色菜单数据权限")
public class PortalRoleDataAuth extends AutoFillModelExtend<PortalRoleDataAuth> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;

    @ApiModelProperty(value = "角色别名")
    @TableField("ROLE_ALIAS_")
    @JsonProperty("roleAlias")
    private String roleAlias;

    @ApiModelProperty(value = "菜单别名")
    @TableField("MENU_ALIAS_")
    @JsonProperty("menuAlias")
    private String menuAlias;

    @ApiModelProperty(value = "权限类型")
    @TableField("AUTH_TYPE_")
    @JsonProperty("authType")
    private String authType;

    /**
     * Both insert and update strategies are NEVER, so generic inserts and updates never write this
     * column, while selects still read it.
     */
    @ApiModelProperty(value = "仓库中心ID，关联WMS_WHCENTER表的ID_")
    @TableField(value = "WHCENTER_ID_",updateStrategy = FieldStrategy.NEVER,insertStrategy = FieldStrategy.NEVER,select = true)
    @JsonProperty("whcenterId")
    private String whcenterId;

    /**
     * This is not a table column, and as an int it is 0 until a caller sets it; per its
     * description, a larger number means a higher level.
     */
    @ApiModelProperty(value = "级别：权限级别，数字越大，级别越高")
    @TableField(exist=false)
    @JsonProperty("level")
    private int level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getWhcenterId() {
        return whcenterId;
    }

    public void setWhcenterId(String whcenterId) {
        this.whcenterId = whcenterId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Gives the MyBatis-Plus active-record methods the key used for by-id operations.
     */
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // whcenterId and level are left out of this text.
        return "PortalRoleDataAuth{" +
                "id=" + id +
                ", roleAlias=" + roleAlias +
                ", menuAlias=" + menuAlias +
                ", authType=" + authType +
                "}";
    }
}
