/*
 * Holds a news headline and its update time as text; Serializable, so it can be written with Java
 * serialization.
 */
package com.lanrotra.upb.model;

import java.io.Serializable;

/**
 * 新闻
 * 
 */
public class NewsItem implements Serializable {

	private String title; // 标题
	private String updateDate; // 更新时间

	public String getTitle() {
		return title;
	}
	public String getUpdateDate() {
		return updateDate;
	}
}
