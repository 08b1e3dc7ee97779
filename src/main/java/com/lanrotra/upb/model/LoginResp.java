/*
 * Serializable holder of one User; writing it out also requires that User be serializable.
 */
package com.lanrotra.upb.model;

import java.io.Serializable;

/**
 * 登录完成,或者自动登录
 * 
 */
public class LoginResp implements Serializable {

	private User userResult; // 用户基本信息

	public User getUserResult() {
		return userResult;
	}

	public void setUserResult(User userResult) {
		this.userResult = userResult;
	}

}
