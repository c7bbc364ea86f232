/*
 * Maps one app-to-tag link in portal_app_tags_relation. AppTagsRelationManagerImpl writes these
 * rows by app id and tag id, and deletes all of an app's rows before writing the new ones.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述：应用标签关系 实体对象
 */
@TableName("portal_app_tags_relation")
@ApiModel(value = "AppTagsRelation", description = "portal_app_tags_relation")
public class AppTagsRelation extends BaseModel<AppTagsRelation> {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key column ID_.
	 */
	@TableId("ID_")
	@ApiModelProperty(value = "主键")
	protected String id;

	/**
	 * The app this link belongs to; saveAppTags removes rows by this column.
	 */
	@TableField("APP_ID_")
	@ApiModelProperty(value = "应用ID")
	protected String appId;

	/**
	 * Id of the tag the app carries.
	 */
	@TableField("TAG_ID_")
	@ApiModelProperty(value = "标签ID")
	protected String tagId;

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

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
}
