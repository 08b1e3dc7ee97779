/*
 * Holds five integer order counts with getters and setters. Each count reads 0 until it is set, so
 * a missing value looks the same as a real zero.
 */
package com.lanrotra.upb.model;

/**
 * 我的订单中云服务订单数量
 * 
 *
 */
public class OrderNum {


	private int qb;
	private int qt;
	private int dfk;
	private int ywz;	
	private int yfk;

	public int getQb() {
		return qb;
	}
	public void setQb(int qb) {
		this.qb = qb;
	}
	public int getQt() {
		return qt;
	}
	public void setQt(int qt) {
		this.qt = qt;
	}
	public int getDfk() {
		return dfk;
	}
	public void setDfk(int dfk) {
		this.dfk = dfk;
	}
	public int getYwz() {
		return ywz;
	}
	public void setYwz(int ywz) {
		this.ywz = ywz;
	}
	public int getYfk() {
		return yfk;
	}
	public void setYfk(int yfk) {
		this.yfk = yfk;
	}
	
	
	
}
