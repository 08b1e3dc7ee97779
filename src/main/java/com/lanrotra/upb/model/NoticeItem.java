/*
 * Holds one notice list row: id, title, publish time as text, and a view count, the only field
 * with a setter.
 */
package com.lanrotra.upb.model;

/**
 * 通知公告列表项
 * 
 */
public class NoticeItem {

	private int id;
	private String title; // 标题
	private String createTime; // 发布时间
	private int viewCount; // 浏览数

	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
}
