/*
 * Result that carries a u_id string and an int type code.
 */
package com.ixnezo.project.bean;

public class ResultCheckBuildPhone {
public String u_id;
public int type;
}
