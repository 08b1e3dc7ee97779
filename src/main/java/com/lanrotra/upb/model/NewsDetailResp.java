/*
 * Wraps one NewsDetailItem; the getter returns null until the setter runs.
 */
package com.lanrotra.upb.model;

/**
 * 消息详情
 * 
 */
public class NewsDetailResp {

	private NewsDetailItem noticeDetail; // 通知公告详情

	public NewsDetailItem getNoticeDetail() {
		return noticeDetail;
	}

	public void setNoticeDetail(NewsDetailItem noticeDetail) {
		this.noticeDetail = noticeDetail;
	}

}
