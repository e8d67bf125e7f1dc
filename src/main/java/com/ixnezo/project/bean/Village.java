/*
 * Village item whose ItemDisplay methods return title as the display name and xiaoqu_id as the id.
 */
package com.ixnezo.project.bean;

/**
 * 小区
 * 
 */
public class Village implements ItemDisplay {

	private static final long serialVersionUID = 1L;

	public String xiaoqu_id;

	public String title;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return xiaoqu_id;
	}

}
