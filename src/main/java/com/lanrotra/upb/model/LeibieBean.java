/*
 * Describes one training category, read-only: a name and numeric code, a type name and type id,
 * and an icon URL.
 */
package com.lanrotra.upb.model;

/**
 * 培训类别
 * 
 */
public class LeibieBean {

	private String name;
	private int code;
	private String typeName;
	private int typeId;
	private String httpUrl; // 图标地址

	public String getName() {
		return name;
	}
	public int getCode() {
		return code;
	}
	public String getTypeName() {
		return typeName;
	}
	public int getTypeId() {
		return typeId;
	}
	public String getHttpUrl() {
		return httpUrl;
	}
}
