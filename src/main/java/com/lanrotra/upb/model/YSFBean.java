/*
 * Carries the payment transaction serial number returned by the server.
 */
package com.lanrotra.upb.model;

/**
 * 云闪付支付参数
 * 
 */
public class YSFBean {

	private String tn; // 交易流水号

	public String getTn() {
		return tn;
	}
}
