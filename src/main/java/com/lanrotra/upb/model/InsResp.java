/*
 * Holds one page of institution rows with the current page and total page count, but no total row
 * count.
 */
package com.lanrotra.upb.model;

import java.util.List;

/**
 * 机构列表（分页）
 * 
 */
public class InsResp {

	private List<InsItem> records;
	private int current; // 当前页
	private int pages; // 总页数

	public List<InsItem> getRecords() {
		return records;
	}
	public int getCurrent() {
		return current;
	}
	public int getPages() {
		return pages;
	}
}
