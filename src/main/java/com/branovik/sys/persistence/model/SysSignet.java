/*
 * Maps a row of portal_sys_signet, a named seal with an image, onto a MyBatis-Plus entity. The
 * uppercase column names come from the field annotations, and the accessors do nothing beyond
 * reading and writing the fields.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述：印章 实体对象
 */
@TableName("portal_sys_signet")
@ApiModel(value = "SysSignet", description = "portal_sys_signet")
public class SysSignet extends BaseModel<SysSignet> {

	private static final long serialVersionUID = 1L;

	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;

	@TableField("NAME_")
	@ApiModelProperty(value = "印章名称")
	protected String name;

	@TableField("ALIAS_")
	@ApiModelProperty(value = "印章别名")
	protected String alias;

	/**
	 * Holds whatever string the caller stores for the seal image; no format is checked here.
	 */
	@TableField("IMG_")
	@ApiModelProperty(value = "印章图片")
	protected String img;

	/**
	 * Tenant the seal belongs to, stored in TENANT_ID_; this class never sets it on its own.
	 */
	@TableField("TENANT_ID_")
	@ApiModelProperty(value = "租户ID")
	protected String tenantId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
