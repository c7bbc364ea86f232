package com.branovik.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * One page of rows with its page number, size and the total count.
 */
public class PageList<T> {
	private List<T> rows;
	private long page = 1;
	private long pageSize;
	private long total;

	public PageList(IPage<T> iPage) {
		this.rows = iPage.getRecords();
		this.page = iPage.getCurrent();
		this.pageSize = iPage.getSize();
		// an unpaged query counts nothing: its total is what it returned
		this.total = iPage.getSize() < 0 ? rows.size() : iPage.getTotal();
	}

	public PageList(List<T> rows) {
		this.rows = rows;
		this.pageSize = rows.size();
		this.total = rows.size();
	}

	public List<T> getRows() {
		return rows;
	}

	public long getPage() {
		return page;
	}

	public void setPage(long page) {
		this.page = page;
	}

	public long getPageSize() {
		return pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
