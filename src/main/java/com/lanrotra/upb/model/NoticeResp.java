/*
 * Holds one page of notice rows with the current page number and the total page count.
 */
package com.lanrotra.upb.model;

import java.util.List;

/**
 * 通知公告列表（分页）
 * 
 */
public class NoticeResp {

	private List<NoticeItem> records;
	private int current; // 当前页
	private int pages; // 总页数

	public List<NoticeItem> getRecords() {
		return records;
	}
	public int getCurrent() {
		return current;
	}
	public int getPages() {
		return pages;
	}
}
