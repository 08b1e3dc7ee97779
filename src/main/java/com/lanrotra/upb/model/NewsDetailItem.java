/*
 * Carries a notice's full body as HTML markup for display.
 */
package com.lanrotra.upb.model;

/**
 * 通知公告详情
 * 
 */
public class NewsDetailItem {

	private String noticeContent; // HTML内容

	public String getNoticeContent() {
		return noticeContent;
	}
}
