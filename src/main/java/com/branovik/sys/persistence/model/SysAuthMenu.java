/*
 * Maps one row of portal_sys_auth_menu, a link row that ties a published menu source, identified
 * by authorizeId, to one menu id under a tenant. Jackson names each JSON property the same as its
 * field. The primary key uses MyBatis-Plus ASSIGN_ID, so an insert with a null id receives a
 * generated id. pkVal exposes id to BaseModel's key-based operations. toString joins all four
 * fields into one line.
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
 * 描述：portal_sys_auth_menu模型
 * 
 */
@ApiModel(value = "PortalSysAuthMenu对象", description = "发布菜单源与菜单关联关系")
@TableName("portal_sys_auth_menu")
public class SysAuthMenu extends BaseModel<SysAuthMenu> {
	
	private static final long serialVersionUID = 1L;
	
	/** 主键标识 **/
	@TableId(value = "ID_", type = IdType.ASSIGN_ID)
	@JsonProperty("id")
	private String id;
	
	/** 源标识 **/
	@ApiModelProperty(value = "发布菜单源主表ID")
	@TableField(value = "AUTHORIZE_ID_")
	@JsonProperty("authorizeId")
	private String authorizeId;
	
	/** 关联菜单标识 **/
	@ApiModelProperty(value = "菜单id")
	@TableField(value = "MENU_ID_")
	@JsonProperty("menuId")
	private String menuId;

	@TableField(value = "TENANT_ID_")
	@JsonProperty("tenantId")
	private String tenantId;

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getAuthorizeId() {
		return authorizeId;
	}
	
	public void setAuthorizeId(String authorizeId) {
		this.authorizeId = authorizeId;
	}
	
	public String getMenuId() {
		return menuId;
	}
	
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * Returns id, so key-based base-class calls made before an insert sees a null key.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * Plain concatenation, so null fields print as "null", for example SysAuthMenu{id=null,
	 * authorizeId=a1, menuId=m1, tenantId=null}.
	 */
	@Override
	public String toString() {
		return "SysAuthMenu{" +
			"id=" + id +
			", authorizeId=" + authorizeId +
			", menuId=" + menuId +
			", tenantId=" + tenantId +
			"}";
	}
	
}
