/*
 * Names one class-consumption agreement and the URL where it can be viewed.
 */
package com.lanrotra.upb.model;

/**
 * 消课协议
 * 
 */
public class XKXXItem {

	private String agreementName; // 协议名称
	private String viewUrl; // 协议地址

	public String getAgreementName() {
		return agreementName;
	}
	public String getViewUrl() {
		return viewUrl;
	}
}
