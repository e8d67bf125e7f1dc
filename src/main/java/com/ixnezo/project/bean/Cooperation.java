/*
 * Serializable record with a title, image, tel and address among its string fields, which are set
 * directly. toString prints all eight fields in the order they are declared.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 *	合作商
 */
public class Cooperation implements Serializable{
	public String a_id;
	public String title;
	public String image;
	public String longs;
	public String lats;
	public String tel;
	public String juli;
	public String address;
	@Override
	public String toString() {
		return "Cooperation [a_id=" + a_id + ", title=" + title + ", image="
				+ image + ", longs=" + longs + ", lats=" + lats + ", tel="
				+ tel + ", juli=" + juli + ", address=" + address + "]";
	}
}
