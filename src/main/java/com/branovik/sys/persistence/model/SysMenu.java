/*
 * Maps a portal menu node in portal_sys_menu; nodes form a tree through parentId. importData
 * places imported apps under a node of this table by setting the app's menuId, and
 * SysAuthUserManagerImpl checks a node for published apps the user may open.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述：门户菜单 实体对象，应用归属的菜单，页面、字段、按钮以别名关联
 */
@TableName("portal_sys_menu")
@ApiModel(value = "SysMenu", description = "portal_sys_menu")
public class SysMenu extends BaseModel<SysMenu> {

	private static final long serialVersionUID = 1L;

	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;

	/**
	 * Id of the parent node, which gives the tree its shape.
	 */
	@TableField("PARENT_ID_")
	@ApiModelProperty(value = "父节点ID")
	protected String parentId;

	@TableField("NAME_")
	@ApiModelProperty(value = "菜单名称")
	protected String name;

	@TableField("ALIAS_")
	@ApiModelProperty(value = "菜单别名")
	protected String alias;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
