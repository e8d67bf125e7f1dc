/*
 * Serializable record of two long time fields, a day count, a double price, uid and p_id.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 指定任务信息
 */
public class DesignateTaskInfo implements Serializable {
	public long zend_time;
	public long zstar_time;
	public String uid;
	public int days;
	public double price;
	public String p_id;
}
