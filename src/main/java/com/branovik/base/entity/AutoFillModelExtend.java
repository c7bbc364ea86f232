/*
 * Gives models four audit columns whose property names are the ones the MyBatis-Plus meta-object
 * handler fills: the creator and creation time on insert, and the updater and update time on
 * update.
 */
package com.branovik.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.time.LocalDateTime;

/**
 * Model with audit columns that MyBatis-Plus fills on insert and update.
 */
public abstract class AutoFillModelExtend<T extends Model<?>> extends BaseModel<T> {
	private static final long serialVersionUID = 1L;

	/**
	 * FieldFill.INSERT is what lets the insert fill reach this field. The column is named
	 * explicitly because it ends in an underscore.
	 */
	@TableField(value = "CREATE_BY_", fill = FieldFill.INSERT)
	protected String createBy;

	@TableField(value = "CREATE_TIME_", fill = FieldFill.INSERT)
	protected LocalDateTime createTime;

	/**
	 * Filled only on update, so a newly inserted row keeps it null.
	 */
	@TableField(value = "UPDATE_BY_", fill = FieldFill.UPDATE)
	protected String updateBy;

	@TableField(value = "UPDATE_TIME_", fill = FieldFill.UPDATE)
	protected LocalDateTime updateTime;

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public LocalDateTime getCreateTime() {
		return createTime;
	}

	public void setCreateTime(LocalDateTime createTime) {
		this.createTime = createTime;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public LocalDateTime getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(LocalDateTime updateTime) {
		this.updateTime = updateTime;
	}
}
