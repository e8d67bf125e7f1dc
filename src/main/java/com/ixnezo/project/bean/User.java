/*
 * Serializable user record whose public fields are set directly. toString prints all nine fields,
 * token included, in an order different from the one they are declared in.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 用户对象
 * 
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	public String uid;
	public String tel;
	public String nike;
	public String token;
	public String image;
	public String address;
	public int authenti;
	public String address_id;
	public String sex;

	@Override
	public String toString() {
		return "User [uid=" + uid + ", tel=" + tel + ", token=" + token
				+ ", nike=" + nike + ", image=" + image + ", address="
				+ address + ", address_id=" + address_id + ", sex=" + sex
				+ ", authenti=" + authenti + "]";
	}

}
