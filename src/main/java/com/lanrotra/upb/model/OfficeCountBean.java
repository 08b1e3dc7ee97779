package com.lanrotra.upb.model;

/**
 * 机构数量
 * 
 */
public class OfficeCountBean {

}
