/*
 * Serializable result that pairs a u_id with an address string.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

public class ResultCheckUserAddress implements Serializable{
	private static final long serialVersionUID = 1L;
public String u_id;
public String address;
}
