/*
 * Entity for the portal_sys_menu_button table, describing a button under a menu alias with its own
 * alias, name, description, path and tenant id. SysMenuButtonManagerImpl returns these rows from
 * its paged role-button query, and the non-column roleAlias field carries a role alias alongside a
 * button when one is set. The fields are protected, so subclasses can reach them directly as well
 * as through the accessors.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 描述：菜单按钮配置实体类
 */
@ApiModel(description = "菜单按钮配置 （用于角色权限配置）")
@TableName("portal_sys_menu_button")
public class SysMenuButton extends BaseModel<SysMenuButton> {

    private static final long serialVersionUID = 1L;

    /**
     * No IdType is given here, so key generation follows the MyBatis-Plus global setting.
     */
    @ApiModelProperty(name = "id", notes = "主键")
    @TableId("id_")
    protected String id;

    /**
     * Links the button to its parent menu by alias; several buttons can share one menu alias.
     */
    @ApiModelProperty(name = "menuAlias", notes = "菜单资源别名")
    @TableField("menu_alias_")
    protected String menuAlias;

    @ApiModelProperty(name = "alias", notes = "按钮别名")
    @TableField("alias_")
    protected String alias;

    /**
     * 按钮名称
     **/
    @ApiModelProperty(name = "name", notes = "按钮名称")
    @TableField("name_")
    protected String name;

    /**
     * 描述
     **/
    @ApiModelProperty(name = "desc", notes = "按钮描述")
    @TableField("desc_")
    protected String desc;

    /**
     * 路径
     **/
    @ApiModelProperty(name = "path", notes = "菜单路径")
    @TableField("path_")
    protected String path;

    /**
     * Holds the tenant id for the row, a value kept separate from the menu and role data.
     */
    @ApiModelProperty(name = "tenantId", notes = "租户Id")
    @TableField("tenant_id_")
    protected String tenantId;

    /**
     * This is not a table column, so it is null unless a query result or caller fills it.
     */
    @TableField(exist = false)
    protected String roleAlias;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setMenuAlias(String menuAlias) {
        this.menuAlias = menuAlias;
    }

    public String getMenuAlias() {
        return this.menuAlias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return this.alias;
    }


    /**
     * 获取 按钮名称
     *
     * @return
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置 按钮名称
     *
     * @param name 按钮名称
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * 获取 描述
     *
     * @return
     */
    public String getDesc() {
        return this.desc;
    }

    /**
     * 设置 描述
     *
     * @param desc 描述
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * 获取 路径
     *
     * @return
     */
    public String getPath() {
        return this.path;
    }

    /**
     * 设置 路径
     *
     * @param path 路径
     */
    public void setPath(String path) {
        this.path = path;
    }


    /**
     * 获取 租户ID
     *
     * @return
     */
    public String getTenantId() {
        return this.tenantId;
    }

    /**
     * 设置 租户ID
     *
     * @param tenantId 租户ID
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }


    public String getRoleAlias() {
        return roleAlias;
    }

    public void setRoleAlias(String roleAlias) {
        this.roleAlias = roleAlias;
    }

    @Override
    public String toString() {
        // name, path and roleAlias are left out of this text, which uses commons-lang
        // ToStringBuilder's default style.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("menuAlias", menuAlias)
                .append("alias", alias)
                .append("desc", desc)
                .append("tenantId", tenantId)
                .toString();
    }
}
