/*
 * Request body made of four strings and their accessors. Nothing is checked here, so an empty or
 * unknown value reaches the copy as given.
 */
package com.branovik.sys.persistence.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * What copyApp copies: the source app and the new app's alias, name and portal menu.
 */
@ApiModel("应用复制参数")
public class SysAppCopyDTO {

	/**
	 * Must name an existing app: copyApp rejects an unknown id with 被复制应用不存在, as the manager test
	 * shows.
	 */
	@ApiModelProperty(value = "被复制应用ID")
	private String appId;

	@ApiModelProperty(value = "应用别名")
	private String alias;

	@ApiModelProperty(value = "应用名称")
	private String name;

	@ApiModelProperty(value = "前台菜单ID")
	private String menuId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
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

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
}
