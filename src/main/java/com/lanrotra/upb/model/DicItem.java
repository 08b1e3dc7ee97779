/*
 * Holds one dictionary entry as an id, display name and code; the two-argument constructor sets
 * only name and id, leaving code null.
 */
package com.lanrotra.upb.model;

/**
 * 字典项
 * 
 */
public class DicItem {

	private int id;
	private String name;
	private String code;

	public DicItem() {
	}

	public DicItem(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
