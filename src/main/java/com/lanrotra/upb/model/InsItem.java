/*
 * Describes one institution in a list: identity, intro text, image, district and street, and the
 * package name, open URL and H5 URL used to reach it. The collect count and isCollect flag are the
 * only fields with setters, so a row already held can have its favourite state changed in place.
 */
package com.lanrotra.upb.model;

/**
 * 机构列表项
 * 
 */
public class InsItem {

	private int institutionId; // 机构ID
	private String institutionName; // 机构名称
	private String institutionContent; // 机构简介
	private String imageUrl; // 机构图片
	private int institutionCollect; // 收藏数
	private int isCollect; // 1 已收藏，2 未收藏
	private String areaName; // 区
	private String streetName; // 街道
	private String androidPackageName; // 机构APP包名
	private String androidOpenUrl; // 机构APP打开地址
	private String jumpH5Url; // 机构H5地址

	public int getInstitutionId() {
		return institutionId;
	}
	public String getInstitutionName() {
		return institutionName;
	}
	public String getInstitutionContent() {
		return institutionContent;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public int getInstitutionCollect() {
		return institutionCollect;
	}
	public void setInstitutionCollect(int institutionCollect) {
		this.institutionCollect = institutionCollect;
	}
	public int getIsCollect() {
		return isCollect;
	}
	/**
	 * Setting the flag does not touch institutionCollect; a caller that toggles favourite status
	 * must update the count itself.
	 */
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getStreetName() {
		return streetName;
	}
	public String getAndroidPackageName() {
		return androidPackageName;
	}
	public String getAndroidOpenUrl() {
		return androidOpenUrl;
	}
	public String getJumpH5Url() {
		return jumpH5Url;
	}
}
