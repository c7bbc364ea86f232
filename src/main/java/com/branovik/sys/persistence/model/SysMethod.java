/*
 * Maps one row of portal_sys_method, a request endpoint listed under a menu for role permission
 * setup, onto a MyBatis-Plus entity. The annotation on each field names its column, and the
 * accessors only read and write the fields.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述：菜单方法（请求接口）配置实体类
 */
@ApiModel(description = "菜单方法配置 （用于角色权限配置）")
@TableName("portal_sys_method")
public class SysMethod extends BaseModel<SysMethod> {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(name = "id", notes = "主键")
	@TableId("id_")
	protected String id;

	/**
	 * Refers to the owning menu by its alias, not by its id, so the link depends on the alias
	 * value.
	 */
	@ApiModelProperty(name = "menuAlias", notes = "菜单资源别名")
	@TableField("menu_alias_")
	protected String menuAlias;

	@ApiModelProperty(name = "alias", notes = "方法别名")
	@TableField("alias_")
	protected String alias;

	@ApiModelProperty(name = "name", notes = "方法名称")
	@TableField("name_")
	protected String name;

	@ApiModelProperty(name = "path", notes = "请求地址")
	@TableField("path_")
	protected String path;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMenuAlias() {
		return menuAlias;
	}

	public void setMenuAlias(String menuAlias) {
		this.menuAlias = menuAlias;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
