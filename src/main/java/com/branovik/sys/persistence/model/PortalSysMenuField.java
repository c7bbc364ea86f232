/*
 * Maps one configured field of a menu page in portal_sys_menu_field, tied to its page by pageId
 * and to its menu by menuAlias. MyBatis-Plus assigns the id on insert when it is empty, and
 * Jackson names each property after its field. pkVal hands back id as the primary key value.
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
 * 描述：实体PortalSysMenuField对象
 * </pre>
 */
@TableName("portal_sys_menu_field")
@ApiModel(value = "PortalSysMenuField对象", description = "菜单页面字段配置表")
public class PortalSysMenuField extends BaseModel<PortalSysMenuField> {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "主键")
	@TableId(value = "ID_", type = IdType.ASSIGN_ID)
	@JsonProperty("id")
	private String id;

	@ApiModelProperty(value = "页面ID")
	@TableField("PAGE_ID_")
	@JsonProperty("pageId")
	private String pageId;

	/**
	 * Links to the menu by its alias, not by its id.
	 */
	@ApiModelProperty(value = "菜单资源别名")
	@TableField("MENU_ALIAS_")
	@JsonProperty("menuAlias")
	private String menuAlias;

	/**
	 * Alias of the field within its page.
	 */
	@ApiModelProperty(value = "字段别名")
	@TableField("ALIAS_")
	@JsonProperty("alias")
	private String alias;

	@ApiModelProperty(value = "字段名称")
	@TableField("NAME_")
	@JsonProperty("name")
	private String name;

	/**
	 * Stored in the DESC_ column; JSON uses the key desc.
	 */
	@ApiModelProperty(value = "字段描述")
	@TableField("DESC_")
	@JsonProperty("desc")
	private String desc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Returns id as the record's primary key value.
	 */
	protected Serializable pkVal() {
		return this.id;
	}
}
