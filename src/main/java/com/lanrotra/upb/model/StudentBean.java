/*
 * Identifies a student by numeric id and display name, read-only.
 */
package com.lanrotra.upb.model;

/**
 * 学生
 * 
 */
public class StudentBean {

	private int id; // 学生ID
	private String stuName; // 学生姓名

	public int getId() {
		return id;
	}
	public String getStuName() {
		return stuName;
	}
}
