/*
 * Counts pending class-consumption confirmations and carries the detail of the first one.
 */
package com.lanrotra.upb.model;

/**
 * 待确认消课
 * 
 */
public class XKResp {

	private int size; // 待确认条数
	private XKDetail detail; // 第一条

	public int getSize() {
		return size;
	}
	public XKDetail getDetail() {
		return detail;
	}
}
