package com.ixnezo.project.bean;

/**
 *  定向任务
 */
public class ResultDesignateTask {
	
/**
 * Same fields as DesignateTaskInfo except uid, and this class is not Serializable.
 */
public double price;
public String p_id;
public int days;
public long zstar_time;//定向 起 时间
public long zend_time;//定向 结束 时间
}
