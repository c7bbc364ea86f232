/*
 * Holds one row of the portal_sys_tag table as a MyBatis-Plus entity that also binds to XML
 * through JAXB field access and is described for Swagger. Six fields map to columns. typeKey,
 * parentId and children are marked exist = false, so callers fill them for display or tree
 * building and they are never written to the table. In XML, key, name, sn and typeKey are
 * attributes and id, typeId and tenantId are excluded. The unannotated parentId and children fall
 * back to elements under field access.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 描述：portal_sys_tag 实体对象
 */
@XmlRootElement(name = "sysTag")
@XmlAccessorType(XmlAccessType.FIELD)
@TableName("portal_sys_tag")
@ApiModel(value = "SysTag",description = "portal_sys_tag")
public class SysTag extends BaseModel<SysTag> {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	@XmlTransient
	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;
	/**
	 * 分类ID
	 */
	@XmlTransient
	@TableField("TYPE_ID_")
	@ApiModelProperty(value = "分类ID")
	protected String typeId;
	/**
	 * 标签KEY
	 */
	@XmlAttribute(name="key")
	@TableField("KEY_")
	@ApiModelProperty(value = "标签KEY")
	protected String key;
	/**
	 * 标签名称
	 */
	@XmlAttribute(name="name")
	@TableField("NAME_")
	@ApiModelProperty(value = "标签名称")
	protected String name;
	/**
	 * 排序
	 */
	@XmlAttribute(name="sn")
	@TableField("SN_")
	@ApiModelProperty(value = "排序")
	protected Integer sn;
	/**
	 * 租户ID
	 */
	@XmlTransient
	@TableField(value = "TENANT_ID_",updateStrategy = FieldStrategy.NOT_EMPTY)
	@ApiModelProperty(value = "租户ID")
	protected String tenantId;
	/**
	 * Not a column and mapped only to the typeKey XML attribute, so a tag exported this way
	 * carries its category by key rather than by the excluded typeId.
	 */
	@XmlAttribute(name="typeKey")
	@TableField(exist = false)
	@ApiModelProperty(value = "分类KEY")
	protected String typeKey;
	
	/**
	 * Not a column and has no XML annotation, so under field access it is written as a child
	 * element named parentId.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "父ID")
	protected String parentId;
	
	/**
	 * Holds nested tags for a tree; each child is itself a SysTag and can hold its own children,
	 * and none of them are persisted through this field.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "子分类")
	protected List<SysTag> children;
	
	
	/**
	 * 设置：主键
	 */
	public void setId(String id) {
	    this.id = id;
	}
	/**
	 * 获取：主键
	 */
	public String getId() {
		return id;
	}
	/**
	 * 设置：分类ID
	 */
	public void setTypeId(String typeId) {
	    this.typeId = typeId;
	}
	/**
	 * 获取：分类ID
	 */
	public String getTypeId() {
		return typeId;
	}
	/**
	 * 设置：标签KEY
	 */
	public void setKey(String key) {
	    this.key = key;
	}
	/**
	 * 获取：标签KEY
	 */
	public String getKey() {
		return key;
	}
	/**
	 * 设置：标签名称
	 */
	public void setName(String name) {
	    this.name = name;
	}
	/**
	 * 获取：标签名称
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置：排序
	 */
	public void setSn(Integer sn) {
	    this.sn = sn;
	}
	/**
	 * 获取：排序
	 */
	public Integer getSn() {
		return sn;
	}
	/**
	 * 设置：租户ID
	 */
	public void setTenantId(String tenantId) {
	    // The tenantId column uses the NOT_EMPTY update strategy, so an update with null or an
	    // empty string here leaves the stored tenant unchanged instead of clearing it.
	    this.tenantId = tenantId;
	}
	/**
	 * 获取：租户ID
	 */
	public String getTenantId() {
		return tenantId;
	}
	/**
	 * Prints only the six column fields and leaves out typeKey, parentId and children, so logging
	 * a tag never walks its child list.
	 */
	@Override
	public String toString() {
	    return new ToStringBuilder(this)
	    .append("id", id)
	    .append("typeId", typeId)
	    .append("key", key)
	    .append("name", name)
	    .append("sn", sn)
	    .append("tenantId", tenantId)
	    .toString();
	}public String getTypeKey() {
		return typeKey;
	}
	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}
	public List<SysTag> getChildren() {
		return children;
	}
	public void setChildren(List<SysTag> children) {
		this.children = children;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
