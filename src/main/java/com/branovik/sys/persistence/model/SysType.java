/*
 * Maps a row of portal_sys_type, one node of a category tree, onto a MyBatis-Plus entity. Nodes
 * link upward through parentId, and typeGroupKey together with typeKey identify the category. The
 * tags list is not a column and is carried only for callers.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 描述：系统分类 实体对象
 */
@TableName("portal_sys_type")
@ApiModel(value = "SysType", description = "portal_sys_type")
public class SysType extends BaseModel<SysType> {

	private static final long serialVersionUID = 1L;

	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;

	/**
	 * Links the node to its parent node by id.
	 */
	@TableField("PARENT_ID_")
	@ApiModelProperty(value = "父节点ID")
	protected String parentId;

	@TableField("TYPE_GROUP_KEY_")
	@ApiModelProperty(value = "分类组KEY")
	protected String typeGroupKey;

	@TableField("TYPE_KEY_")
	@ApiModelProperty(value = "分类KEY")
	protected String typeKey;

	@TableField("NAME_")
	@ApiModelProperty(value = "名称")
	protected String name;

	/**
	 * exist = false keeps MyBatis-Plus from mapping a column for this list, so it holds only what
	 * a caller sets.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "分类下的标签")
	protected List<SysTag> tags;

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

	public String getTypeGroupKey() {
		return typeGroupKey;
	}

	public void setTypeGroupKey(String typeGroupKey) {
		this.typeGroupKey = typeGroupKey;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<SysTag> getTags() {
		return tags;
	}

	public void setTags(List<SysTag> tags) {
		this.tags = tags;
	}
}
