/*
 * Each id's position in ids is its new order. The menu test sends parentId "0" for the root level
 * and expects the tree to follow the list.
 */
package com.branovik.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Moves menus under one parent, in the order of their ids.
 */
@ApiModel("菜单排序")
public class SysMenuSortVO {

	@ApiModelProperty(value = "父节点ID")
	private String parentId;

	@ApiModelProperty(value = "菜单ID，按新的顺序")
	private List<String> ids;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
