/*
 * Holds one page of complaint rows along with paging counters: total row count, current page
 * number and total page count.
 */
package com.lanrotra.upb.model;

import java.util.List;

/**
 * 投诉列表（分页）
 * 
 */
public class ComplainResp {

	private List<ComplainItem> records;
	private int total; // 总条数
	private int current; // 当前页
	private int pages; // 总页数

	public List<ComplainItem> getRecords() {
		return records;
	}
	public int getTotal() {
		return total;
	}
	public int getCurrent() {
		return current;
	}
	public int getPages() {
		return pages;
	}
}
