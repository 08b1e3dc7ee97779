/*
 * Plain data holder for one area entry, with a getter and setter for each field and no other
 * logic. Its text flags areaIs and areaIsWx are Strings, so callers compare them as text, while
 * the four tab switches are booleans. Each field keeps its Java default until it is set, except
 * isFirst, which is initialised to 0 explicitly.
 */
package com.lanrotra.upb.model;

/**
 * 小区信息
 * 
 */
public class AreaItem {

	private String areaId; // 小区ID
	private String areaName; // 小区名称
	private String areaApi; // 小区接口请求地址
	private String areaIs; // 是否显示微轨迹
	private String areaIsWx; // 是否微信关注
	private String eduTabName;// 教育tab名称
	private String sportUrl;// 运动跳转地址
	private String sportTabName; // 运动tab名称
	/**
	 * An item that never receives a value reads 0 here, the middle value of the -1/0/1 range noted
	 * beside the field.
	 */
	private int finishCard; // 是否完成实名制（-1 未完成实名制，0上次没正常退出，1 完成实名制）
	private String wglUrl; //微轨迹url
	/**
	 * Starts at 0 here; nothing else in this class changes it apart from the setter.
	 */
	private int isFirst = 0;//第一次进入
	/**
	 * This and the other boolean switches read false until they are set, so a switch that is never
	 * set counts as off.
	 */
	private boolean wglSwitch;//微轨迹显示开关
	private boolean kjjSwitch; //课间操显示开关
	private String kjjTabName;//课间操tabname
	private String kjjUrl; //课间操url
	private String wglTabName;//微轨迹tab name
	/**
	 * Stays null until setSwitchMessage runs.
	 */
	private String switchMessage;
	private boolean sportSwitch;
	private boolean eduSwitch;
	
	public boolean isEduSwitch() {
		return eduSwitch;
	}
	public void setEduSwitch(boolean eduSwitch) {
		this.eduSwitch = eduSwitch;
	}
	public String getSwitchMessage() {
		return switchMessage;
	}
	public void setSwitchMessage(String switchMessage) {
		this.switchMessage = switchMessage;
	}
	public boolean isSportSwitch() {
		return sportSwitch;
	}
	public void setSportSwitch(boolean sportSwitch) {
		this.sportSwitch = sportSwitch;
	}
	public String getWglTabName() {
		return wglTabName;
	}
	public void setWglTabName(String wglTabName) {
		this.wglTabName = wglTabName;
	}
	public String getAreaIsWx() {
		return areaIsWx;
	}
	public void setAreaIsWx(String areaIsWx) {
		this.areaIsWx = areaIsWx;
	}
	public boolean isKjjSwitch() {
		return kjjSwitch;
	}
	public void setKjjSwitch(boolean kjjSwitch) {
		this.kjjSwitch = kjjSwitch;
	}
	public String getKjjTabName() {
		return kjjTabName;
	}
	public void setKjjTabName(String kjjTabName) {
		this.kjjTabName = kjjTabName;
	}
	public String getKjjUrl() {
		return kjjUrl;
	}
	public void setKjjUrl(String kjjUrl) {
		this.kjjUrl = kjjUrl;
	}
	public boolean isWglSwitch() {
		return wglSwitch;
	}
	public void setWglSwitch(boolean wglSwitch) {
		this.wglSwitch = wglSwitch;
	}
	public String getWglUrl() {
		return wglUrl;
	}
	public void setWglUrl(String wglUrl) {
		this.wglUrl = wglUrl;
	}
	public int getIsFirst() {
		return isFirst;
	}
	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}
	public String getEduTabName() {
		return eduTabName;
	}
	public void setEduTabName(String eduTabName) {
		this.eduTabName = eduTabName;
	}
	public String getSportUrl() {
		return sportUrl;
	}
	public void setSportUrl(String sportUrl) {
		this.sportUrl = sportUrl;
	}
	public String getSportTabName() {
		return sportTabName;
	}
	public void setSportTabName(String sportTabName) {
		this.sportTabName = sportTabName;
	}
	public int getFinishCard() {
		return finishCard;
	}
	public void setFinishCard(int finishCard) {
		this.finishCard = finishCard;
	}
	public String getAreaIs() {
		return areaIs;
	}
	public void setAreaIs(String areaIs) {
		this.areaIs = areaIs;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaApi() {
		return areaApi;
	}
	public void setAreaApi(String areaApi) {
		this.areaApi = areaApi;
	}
	
	
}
