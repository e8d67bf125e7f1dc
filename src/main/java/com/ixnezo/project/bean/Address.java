/*
 * Serializable address record whose public fields are set and read directly. toString prints a_id,
 * home, sheng, shi, qu, xiaoqu, address and name, and leaves out tel and the other four id fields.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 地址实体
 * 
 * 收货地址
 */
public class Address implements Serializable {
	private static final long serialVersionUID = 1L;
	public String xiaoqu;
	public String address;
	public String xiaoqu_id;
	public String a_id;
	public String home;//楼号单元号等
	public String sheng;
	public String shi;
	public String qu;
	public String shi_id;
	public String qu_id;
	public String sheng_id;
	public String tel;
	public String name;

	@Override
	public String toString() {
		return "Address [a_id=" + a_id + ", home=" + home + ", sheng=" + sheng
				+ ", shi=" + shi + ", qu=" + qu + ", xiaoqu=" + xiaoqu
				+ ", address=" + address + ", name=" + name + "]";
	}
	
}
