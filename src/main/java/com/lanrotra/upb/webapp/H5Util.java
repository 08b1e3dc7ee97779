/*
 * Builds page addresses for a web app by adding a hash route to Constants.getBaseUrl("2"), so
 * every page shares that base and only the part after "#/" differs. Arguments are joined exactly
 * as given, without URL encoding.
 */
package com.lanrotra.upb.webapp;

import com.lanrotra.upb.Constants;

public class H5Util
{
	/**
	 * Values for the type argument of getMyOrderUrl; for example getMyOrderUrl(ORDER_TK) ends in
	 * "#/myorder?type=4".
	 */
	public static final String ORDER_ALL = "0";
	public static final String ORDER_DFK = "1";
	public static final String ORDER_YFK = "2";
	public static final String ORDER_YWC = "3";
	public static final String ORDER_TK = "4";

	//获取机构详情页面地址
	public static String getJGDetail(String institutionId)
	{
		return Constants.getBaseUrl("2" ) + "#/?institutionId=" + institutionId;
	}

	//获取投诉详情页面地址
	public static String getTSXQUrl(String sugId)
	{
		return Constants.getBaseUrl("2") +"#/comdetail?id=" + sugId;
	}

	//获取新增投诉页面地址
	public static String getTSXQADDUrl()
	{
		return Constants.getBaseUrl("2" ) +"#/addcomp";
	}

	//获取我的订单页面地址
	public static String getMyOrderUrl(String type)
	{
		return Constants.getBaseUrl("2") + "#/myorder?type=" + type;
	}

	//获取学生管理页面地址
	public static String getMyStuUrl()
	{
		return Constants.getBaseUrl("2") + "#/stuManage";
	}

	//获取班级页面地址
	public static String getMyClassUrl()
	{
		return Constants.getBaseUrl("2") + "#/class";
	}
	//获取我的课程页面地址
	public static String getMyCourseUrl()
	{
		return Constants.getBaseUrl("2") + "#/course";
	}
	//获取我的消息页面地址
	public static String getMyMessageUrl()
	{
		return Constants.getBaseUrl("2") + "#/message";
	}
	//获取校课列表页面地址
	public static String getYKYXList()
	{
		return Constants.getBaseUrl("2") + "#/xiaoke";
	}
	
	//获取我的收藏页面地址
	public static String getMySaveUrl()
	{
		return Constants.getBaseUrl("2") + "#/wdsc";
	}
	
	//获取某个课程
	public static String getClassUrl(String id, String stuId)
	{
		// Two query parameters joined by &: getClassUrl("5", "9") gives the base followed by
		// "#/classdetail?id=5&stuId=9", and a null argument becomes the text "null".
		return Constants.getBaseUrl("2") + "#/classdetail?id=" + id + "&stuId=" + stuId;
	}
	//获取完善身份证信息页面地址
	public static String getSFXXWS()
	{
		return Constants.getBaseUrl("2") + "#/finishidcard";
	}
	//获取身份证认证页面地址
	public static String getSFRZ()
	{
		return Constants.getBaseUrl("2") + "#/idcard";
	}

}
