/*
 * Carries a query's page bean, sort orders and named parameters from the caller to
 * BaseManagerImpl.query. An empty sorter list and a null page bean give an unsorted, unpaged
 * query.
 */
package com.branovik.base.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a query asks for: paging, sort orders and named parameters.
 */
public class QueryFilter<T> {
	private PageBean pageBean;
	private List<FieldSort> sorter = new ArrayList<>();
	private Map<String, Object> params = new HashMap<>();

	public static <T> QueryFilter<T> build() {
		return new QueryFilter<>();
	}

	public PageBean getPageBean() {
		return pageBean;
	}

	public void setPageBean(PageBean pageBean) {
		this.pageBean = pageBean;
	}

	public List<FieldSort> getSorter() {
		return sorter;
	}

	public void setSorter(List<FieldSort> sorter) {
		this.sorter = sorter;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void addParams(String key, Object value) {
		// A repeated key replaces the earlier value.
		params.put(key, value);
	}
}
