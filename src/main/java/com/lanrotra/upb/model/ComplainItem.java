/*
 * Holds one complaint list row, read-only: its id, title, creation time already as text, and a
 * numeric reply status.
 */
package com.lanrotra.upb.model;

/**
 * 投诉列表项
 * 
 */
public class ComplainItem {

	private int id;
	private String complaintTitle; // 投诉标题
	private String createTimeStr; // 投诉时间
	private int status; // 2 未回复

	public int getId() {
		return id;
	}
	public String getComplaintTitle() {
		return complaintTitle;
	}
	public String getCreateTimeStr() {
		return createTimeStr;
	}
	public int getStatus() {
		return status;
	}
}
