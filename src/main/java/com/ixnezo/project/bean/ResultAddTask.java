/*
 * Serializable result of publishing a task, with balance and price as doubles and max_people as an
 * int.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 *  发布任务返回结果
 */
public class ResultAddTask implements Serializable{
public double balance;
public String title;
public double price;//保证金
public String orders;
public String p_id;
public int max_people;
}
