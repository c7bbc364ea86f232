package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;

/**
 * Common operations of every manager on top of MyBatis-Plus' IService.
 */
public interface BaseManager<T> extends IService<T> {
	T get(Serializable id);

	void create(T t);

	void update(T t);

	PageList<T> query(QueryFilter<T> queryFilter);

	void removeByIds(String... ids);
}
