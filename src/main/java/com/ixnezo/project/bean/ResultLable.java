/*
 * Serializable label that holds a title, a t_id and a colors string.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 标签
 */
public class ResultLable implements Serializable {
public String title;
public String t_id;
public String colors;
}
