package com.branovik.base.query;

/**
 * Page number (from 1) and page size of a query.
 */
public class PageBean {
	/**
	 * Page size that asks for every row, unpaged.
	 */
	public static final Integer WITHOUT_PAGE = -1;

	private Integer page;
	private Integer pageSize;

	public PageBean(Integer page, Integer pageSize) {
		this.page = page;
		this.pageSize = pageSize;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}
}
