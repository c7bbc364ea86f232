/*
 * Records that a user account has placed an application, identified by appAlias, under a column
 * alias on PC or mobile, as one row of portal_sys_user_app. The four-argument constructor fills
 * everything except id. Because of IdType.ASSIGN_ID, MyBatis-Plus assigns the id on insert when it
 * is null. pkVal exposes that id to the base class as the primary key. The JSON property names
 * match the field names.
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
 * 描述：个人应用实体对象
 * </pre>
 */
@ApiModel(value = "PortalSysUserApp对象", description = "我的应用表")
@TableName("portal_sys_user_app")
public class SysUserApp extends BaseModel<SysUserApp> {
	/**
	 * PC 应用
	 */
	public static final String TYPE_PC="pc";
	/**
	 * 移动端 应用
	 */
	public static final String TYPE_MOBILE="mobile";

	private static final long serialVersionUID = 1L;

	/**
	 * 主键ID
	 */
	@TableId(value = "ID_" ,type= IdType.ASSIGN_ID)
	@JsonProperty("id")
	private String id;
	/**
	 * 类型：pc ,mobile
	 */
	@ApiModelProperty(value = "类型：pc ，mobile")
	@TableField(value = "TYPE_")
	@JsonProperty("type")
	private String type;
	/**
	 * 应用别名
	 */
	@ApiModelProperty(value = "app别名")
	@TableField(value = "APP_ALIAS_")
	@JsonProperty("appAlias")
	private String appAlias;
	/**
	 * 用户account
	 */
	@ApiModelProperty(value = "用户account")
	@TableField(value = "ACCOUNT_")
	@JsonProperty("account")
	private String account;
	/**
	 * 栏目别名
	 */
	@ApiModelProperty(value = "栏目别名")
	@TableField(value = "COLUMN_ALIAS_")
	@JsonProperty("columnAlias")
	private String columnAlias;

	
	/**
	 * Leaves id null so that the insert generates one; type is meant to be TYPE_PC or TYPE_MOBILE,
	 * but nothing here checks it.
	 */
	public SysUserApp(String type,String appAlias,String account,String columnAlias) {
		this.type = type;
		this.appAlias = appAlias;
		this.account = account;
		this.columnAlias=columnAlias;
	}
	
	/**
	 * Jackson needs this constructor to deserialize, since no creator is annotated, and it then
	 * sets the fields afterwards.
	 */
	public SysUserApp() {
		super();
	}
	
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppAlias() {
        return appAlias;
    }

    public void setAppAlias(String appAlias) {
        this.appAlias = appAlias;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

	public String getColumnAlias() {
		return columnAlias;
	}

	public void setColumnAlias(String columnAlias) {
		this.columnAlias = columnAlias;
	}

	/**
	 * Returns id as the primary key value for the base model; for an object built with the
	 * four-argument constructor it stays null until an insert assigns one.
	 */
	@Override
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * columnAlias is not part of this text.
     */
    @Override
    public String toString() {
        return "PortalSysUserApp{" +
        "id=" + id +
        ", type=" + type +
        ", appAlias=" + appAlias +
        ", account=" + account +
        "}";
    }
}
