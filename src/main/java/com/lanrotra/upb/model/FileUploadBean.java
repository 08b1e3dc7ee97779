/*
 * Carries the file path the server reports for an uploaded file.
 */
package com.lanrotra.upb.model;

/**
 * 文件上传结果
 * 
 */
public class FileUploadBean {

	private String path; // 文件地址

	public String getPath() {
		return path;
	}
}
