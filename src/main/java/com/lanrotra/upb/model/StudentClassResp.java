/*
 * Wraps a list of StudentClassBean records, without any paging fields.
 */
package com.lanrotra.upb.model;

import java.util.List;

/**
 * 学生班级列表
 * 
 */
public class StudentClassResp {

	private List<StudentClassBean> records;

	public List<StudentClassBean> getRecords() {
		return records;
	}
}
