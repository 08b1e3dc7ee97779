/*
 * Class row bean with only two constructors: one copies another bean's class fields under a new
 * stuId, and the other creates a row that carries only a title. isEmpty starts true, and neither
 * constructor changes it.
 */
package com.lanrotra.upb.model;

public class StudentClassBean {
	
	/**
	 * Starts as "" rather than null; the copy constructor does not copy it, so copies keep "".
	 */
	private String myTitle="";
	private String classFinishKs; //"classFinishKs":"0"
	private int classId;
	private int classKs;  //"classKs":0,
	private String className; //"className":"二年级"
	private int classNumActive; //classNumActive":81
	private int classNumPlan;//"classNumPlan":0
	private String courseStatus; //"courseStatus":"教学中"
	private String imageUrl;
	private int xkNumActive;//"xkNumActive":0
	private int xkNumTotal;   //"xkNumTotal":0},
	/**
	 * The title constructor leaves this as "", and the copy constructor replaces it with its
	 * argument.
	 */
	private String stuId = "";
	
	/**
	 * Both constructors leave this true; only setEmpty(false) changes it.
	 */
	private boolean isEmpty = true;
	
	public boolean isEmpty() {
		return isEmpty;
	}
	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}
	
	public int getXkNumActive() {
		return xkNumActive;
	}
	public void setXkNumActive(int xkNumActive) {
		this.xkNumActive = xkNumActive;
	}
	public int getXkNumTotal() {
		return xkNumTotal;
	}
	public void setXkNumTotal(int xkNumTotal) {
		this.xkNumTotal = xkNumTotal;
	}
	public String getStuId() {
		return stuId;
	}
	public void setStuId(String stuId) {
		this.stuId = stuId;
	}
	/**
	 * Copies every class field from bean, but not myTitle or isEmpty, and then sets the given
	 * stuId. Example: copying a bean with className set and stuId "7" under "9" gives the same
	 * class fields with stuId "9". A null bean throws NullPointerException.
	 */
	public StudentClassBean(StudentClassBean bean, String stuId) {
		this.classFinishKs = bean.classFinishKs;
		this.classId = bean.classId;
		this.classKs = bean.classKs;
		this.className = bean.className;
		this.classNumActive = bean.classNumActive;
		this.classNumPlan = bean.classNumPlan;
		this.courseStatus = bean.courseStatus;
		this.imageUrl = bean.imageUrl;
		this.xkNumActive = bean.xkNumActive;
		this.xkNumTotal = bean.xkNumTotal;
		this.stuId = stuId;
	}
	public String getMyTitle() {
		return myTitle;
	}
	public void setMyTitle(String myTitle) {
		this.myTitle = myTitle;
	}
	/**
	 * Sets only myTitle; the String class fields stay null and the numbers stay 0.
	 */
	public StudentClassBean(String myTitle){
		this.myTitle = myTitle;
	}
	public String getClassFinishKs() {
		return classFinishKs;
	}
	public void setClassFinishKs(String classFinishKs) {
		this.classFinishKs = classFinishKs;
	}
	public int getClassId() {
		return classId;
	}
	public void setClassId(int classId) {
		this.classId = classId;
	}
	public int getClassKs() {
		return classKs;
	}
	public void setClassKs(int classKs) {
		this.classKs = classKs;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public int getClassNumActive() {
		return classNumActive;
	}
	public void setClassNumActive(int classNumActive) {
		this.classNumActive = classNumActive;
	}
	public int getClassNumPlan() {
		return classNumPlan;
	}
	public void setClassNumPlan(int classNumPlan) {
		this.classNumPlan = classNumPlan;
	}
	public String getCourseStatus() {
		return courseStatus;
	}
	public void setCourseStatus(String courseStatus) {
		this.courseStatus = courseStatus;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	

}
