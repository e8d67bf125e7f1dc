/*
 * Default-address check result that holds a u_id and an int type.
 */
package com.ixnezo.project.bean;

/**
 * 是否设置默认地址的检查结果
 */
public class ResultCheckUserDefaultAddress {
public String u_id;
public int type;
}
