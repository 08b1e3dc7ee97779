/*
 * Holds the user's profile: account, phone, avatar, real name, ID card number and verification
 * state. Only real name and ID card number have setters. Serializable, so the whole object can be
 * written with Java serialization.
 */
package com.lanrotra.upb.model;

import java.io.Serializable;

/**
 * 用户信息
 * 
 */
public class User implements Serializable {

	private String userAccount; // 账号
	private String userPhone; // 手机号
	private String imageUrl; // 头像
	private String userName; // 真实姓名
	private String userCard; // 身份证号
	private int modifyStatus; // 1 时看 rzStatus，否则显示 modifyStatusName
	private String modifyStatusName;
	/**
	 * Stored as a String while modifyStatus is an int, so compare it with "1" or "5" as text.
	 */
	private String rzStatus; // 认证状态：1 未认证，5 已完善

	public String getUserAccount() {
		return userAccount;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserCard() {
		return userCard;
	}
	public void setUserCard(String userCard) {
		this.userCard = userCard;
	}
	public int getModifyStatus() {
		return modifyStatus;
	}
	public String getModifyStatusName() {
		return modifyStatusName;
	}
	public String getRzStatus() {
		return rzStatus;
	}
}
