/*
 * Course selection detail bean. Three Integer fields use wrapper types so that an absent value
 * stays null, and their getters replace null with a fixed fallback. The remaining fields are plain
 * values with getters and setters.
 */
package com.lanrotra.upb.model;

import java.util.List;

/**
 * 选课详情
 * 
 */
public class XKDetail {


	private String dateStatus;
	
	private Integer isBk; //是否可补课
	private Integer bkStatus;//是否补课
	
	private Integer surplusBkFrequency;//剩余补课次数
	/**
	 * Returns 2 when isBk was never set; otherwise it unboxes the stored value. Example: a new
	 * object gives 2, and after setIsbk(0) it gives 0.
	 */
	public int getIsbk() {

		if(isBk == null){
			return 2;
		}
		return isBk;
	}

	public void setIsbk(Integer isBk) {
		this.isBk = isBk;
	}
	/**
	 * Returns 1 when bkStatus is null, so despite the Integer return type it never returns null.
	 */
	public Integer getBkstatus() {

		if(bkStatus == null){
			return 1;
		}
		return bkStatus;
	}
	public void setBkstatus(Integer bkstatus) {
		this.bkStatus = bkstatus;
	}
	/**
	 * Returns 0 when the value is null, so an unset frequency reads the same as a real 0.
	 */
	public Integer getSurplusBkFrequency() {
		
		if(surplusBkFrequency == null){
			return 0;
		}
		return surplusBkFrequency;
	}
	public void setSurplusBkFrequency(Integer surplusBkFrequency) {
		this.surplusBkFrequency = surplusBkFrequency;
	}
	public String getDateStatus() {
		return dateStatus;
	}
	public void setDateStatus(String dateStatus) {
		this.dateStatus = dateStatus;
	}

	
	/**
	 * Plain long fields that hold their numbers as set; the class performs no unit conversion.
	 */
	private long classBegin ; // 时间
	private long classEnd ; // 时间
	private String classNamme ; // 课程名称
	private int classSkId ;
	private long doTime ;
	private int id ;
	private int insClassId ;
	private String institutionName ; // 机构名称
	private long launchTime ; // 发起时间
	private String orderNo ; // 单号
	private String status ; // 状态
	private int stuId ; // 学生id
	private String stuName ; // 学生姓名
	private long xkDate ; // 选课的基准日期
	/**
	 * Stays null until setList1 runs.
	 */
	private List<XKXXItem> list1; //下期选课信息

	public long getClassBegin() {
		return classBegin;
	}
	public void setClassBegin(long classBegin) {
		this.classBegin = classBegin;
	}
	public long getClassEnd() {
		return classEnd;
	}
	public void setClassEnd(long classEnd) {
		this.classEnd = classEnd;
	}
	public String getClassNamme() {
		return classNamme;
	}
	public void setClassNamme(String classNamme) {
		this.classNamme = classNamme;
	}
	public int getClassSkId() {
		return classSkId;
	}
	public void setClassSkId(int classSkId) {
		this.classSkId = classSkId;
	}
	public long getDoTime() {
		return doTime;
	}
	public void setDoTime(long doTime) {
		this.doTime = doTime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getInsClassId() {
		return insClassId;
	}
	public void setInsClassId(int insClassId) {
		this.insClassId = insClassId;
	}
	public String getInstitutionName() {
		return institutionName;
	}
	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}
	public long getLaunchTime() {
		return launchTime;
	}
	public void setLaunchTime(long launchTime) {
		this.launchTime = launchTime;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getStuId() {
		return stuId;
	}
	public void setStuId(int stuId) {
		this.stuId = stuId;
	}
	public String getStuName() {
		return stuName;
	}
	public void setStuName(String stuName) {
		this.stuName = stuName;
	}
	public long getXkDate() {
		return xkDate;
	}
	public void setXkDate(long xkDate) {
		this.xkDate = xkDate;
	}
	public List<XKXXItem> getList1() {
		return list1;
	}
	public void setList1(List<XKXXItem> list1) {
		this.list1 = list1;
	}
}
