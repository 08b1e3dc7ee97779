/*
 * Carries a carousel image URL, exposed read-only through one getter.
 */
package com.lanrotra.upb.model;

/**
 * 轮播图
 * 
 */
public class BannerBean {

	private String url; // 图片地址

	public String getUrl() {
		return url;
	}
}
