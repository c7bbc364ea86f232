/*
 * Implements the BaseManager operations by delegating to ServiceImpl's get, save, update and
 * delete. It runs filtered queries by turning the QueryFilter's page bean into a MyBatis-Plus Page
 * and its sorters into ORDER BY clauses on a QueryWrapper.
 */
package com.branovik.base.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Implementation of BaseManager on MyBatis-Plus' ServiceImpl.
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

	@Override
	public T get(Serializable id) {
		return getById(id);
	}

	@Override
	public void create(T t) {
		save(t);
	}

	@Override
	public void update(T t) {
		updateById(t);
	}

	@Override
	public PageList<T> query(QueryFilter<T> queryFilter) {
		// The page object comes back filled with its records and total. PageList reads a negative
		// size as an unpaged query.
		return new PageList<>(baseMapper.selectPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass())));
	}

	@Override
	public void removeByIds(String... ids) {
		// Wraps the ids in a list so that the call goes to ServiceImpl's collection overload and
		// not back into this method.
		removeByIds(Arrays.asList(ids));
	}

	/**
	 * No page bean, or the WITHOUT_PAGE size, gives an unpaged query.
	 */
	protected IPage<T> convert2IPage(PageBean pageBean) {
		if (pageBean == null || PageBean.WITHOUT_PAGE.equals(pageBean.getPageSize())) {
			// MyBatis-Plus adds no LIMIT for a negative size, so every row comes back as page 1.
			return new Page<>(1, PageBean.WITHOUT_PAGE);
		}
		return new Page<>(pageBean.getPage(), pageBean.getPageSize());
	}

	/**
	 * Orders by the filter's sorters; a sorter naming a field of the model sorts by its column,
	 * any other is taken as a column as given.
	 */
	protected QueryWrapper<T> convert2Wrapper(QueryFilter<T> queryFilter, Class<T> clazz) {
		QueryWrapper<T> wrapper = new QueryWrapper<>();
		for (FieldSort sort : queryFilter.getSorter()) {
			String column = TableInfoHelper.getTableInfo(clazz).getFieldList().stream()
					.filter(field -> field.getProperty().equals(sort.getProperty()))
					.map(TableFieldInfo::getColumn).findFirst().orElse(sort.getProperty());
			// Sorts ascending unless the direction is DESC, so a null direction sorts ascending.
			// For example, property createTime with DESC orders by CREATE_TIME_ descending.
			wrapper.orderBy(true, sort.getDirection() != Direction.DESC, column);
		}
		return wrapper;
	}
}
