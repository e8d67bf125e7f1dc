/*
 * Serializable result that holds the list_choice_time and pickup_pass strings.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

public class ResultUpdataPickupTime implements Serializable {
	private static final long serialVersionUID = 1L;
public String list_choice_time;
public String pickup_pass;
}
