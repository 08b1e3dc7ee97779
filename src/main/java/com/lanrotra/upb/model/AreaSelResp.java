/*
 * Holds the area list together with the id of the selected or default area and a message. The
 * areaId is a String, like AreaItem.getAreaId(), so the two compare directly.
 */
package com.lanrotra.upb.model;

import java.util.List;

/**
 * 小区选择列表
 * 
 */
public class AreaSelResp {

	private String areaId; // 已选中，或者默认的小区
	private String strMsg; // 提示信息
	/**
	 * Stays null until setList runs.
	 */
	private List<AreaItem> list; // 小区列表

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getStrMsg() {
		return strMsg;
	}

	public void setStrMsg(String strMsg) {
		this.strMsg = strMsg;
	}

	public List<AreaItem> getList() {
		return list;
	}

	public void setList(List<AreaItem> list) {
		this.list = list;
	}

}
