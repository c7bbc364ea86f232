/*
 * Maps one grant in portal_sys_auth_user and is also the sysAuthUser element of app export and
 * import. rightType decides whether the grant is for everyone, a user or a role. The user and role
 * right types are the same keys under which CurrentUserServiceImpl groups the current user's id
 * and role codes. id and authorizeId are left out of the XML, so importData points each imported
 * grant at the newly created app.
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
 * 描述：用户权限 实体对象：an object (authorizeId of objType) granted to everyone, a user or a role.
 */
@XmlRootElement(name = "sysAuthUser")
@XmlAccessorType(XmlAccessType.FIELD)
@TableName("portal_sys_auth_user")
@ApiModel(value = "SysAuthUser", description = "portal_sys_auth_user")
public class SysAuthUser extends BaseModel<SysAuthUser> {

	private static final long serialVersionUID = 1L;

	/**
	 * Grant for every user; createDefault writes this type with only an owner name.
	 */
	public static final String RIGHT_TYPE_EVERYONE = "everyone";
	/**
	 * Key under which getUserRightMap puts the current user's id.
	 */
	public static final String RIGHT_TYPE_USER = "user";
	/**
	 * Key under which getUserRightMap puts the current user's role codes.
	 */
	public static final String RIGHT_TYPE_ROLE = "role";

	/**
	 * 授权对象类型
	 */
	public static final class BPMDEFUSER_OBJ_TYPE {
		/**
		 * Object type of apps; exportData only takes grants of this type, and createDefault writes
		 * it.
		 */
		public static final String SYS_APP = "app";
	}

	@XmlTransient
	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;

	/**
	 * Not exported; import fills in the new app's id.
	 */
	@XmlTransient
	@TableField("AUTHORIZE_ID_")
	@ApiModelProperty(value = "授权对象ID")
	protected String authorizeId;

	/**
	 * objType, rightType, ownerId and ownerName travel as XML attributes and are kept as they are
	 * on import.
	 */
	@XmlAttribute(name = "objType")
	@TableField("OBJ_TYPE_")
	@ApiModelProperty(value = "授权对象类型")
	protected String objType;

	@XmlAttribute(name = "rightType")
	@TableField("RIGHT_TYPE_")
	@ApiModelProperty(value = "权限类型：everyone，user，role")
	protected String rightType;

	@XmlAttribute(name = "ownerId")
	@TableField("OWNER_ID_")
	@ApiModelProperty(value = "授权人ID")
	protected String ownerId;

	@XmlAttribute(name = "ownerName")
	@TableField("OWNER_NAME_")
	@ApiModelProperty(value = "授权人名称")
	protected String ownerName;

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

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public String getRightType() {
		return rightType;
	}

	public void setRightType(String rightType) {
		this.rightType = rightType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
}
