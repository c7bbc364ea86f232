package com.branovik.base.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * Base class of the persistent models.
 */
public abstract class BaseModel<T extends Model<?>> extends Model<T> {
	private static final long serialVersionUID = 1L;
}
