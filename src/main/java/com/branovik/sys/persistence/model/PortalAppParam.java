/*
 * Maps a key and value parameter of an app in portal_app_param and also serves as the
 * portalAppParam element in app export and import. JAXB reads the fields directly; id and appId
 * are left out of the XML, so an exported param carries only its key and value attributes.
 * importData therefore sets a fresh id and the new app's id on each param before inserting it.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 描述：自定义页面参数 实体对象
 */
@XmlRootElement(name = "portalAppParam")
@XmlAccessorType(XmlAccessType.FIELD)
@TableName("portal_app_param")
@ApiModel(value = "PortalAppParam", description = "portal_app_param")
public class PortalAppParam extends BaseModel<PortalAppParam> {

	private static final long serialVersionUID = 1L;

	/**
	 * Not exported, so an imported param needs a new id.
	 */
	@XmlTransient
	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;

	/**
	 * Not exported; the importing app's id is filled in.
	 */
	@XmlTransient
	@TableField("APP_ID_")
	@ApiModelProperty(value = "应用ID")
	protected String appId;

	/**
	 * Written as the key attribute of the element.
	 */
	@XmlAttribute(name = "key")
	@TableField("KEY_")
	@ApiModelProperty(value = "参数KEY")
	protected String key;

	/**
	 * Written as the value attribute of the element.
	 */
	@XmlAttribute(name = "value")
	@TableField("VALUE_")
	@ApiModelProperty(value = "参数值")
	protected String value;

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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
