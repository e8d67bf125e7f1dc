/*
 * Area item whose ItemDisplay methods return title as the display name and qu_id as the id.
 */
package com.ixnezo.project.bean;

/**
 * 区域
 * 
 */
public class Area implements ItemDisplay {

	private static final long serialVersionUID = 1L;

	public String qu_id;

	public String title;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return qu_id;
	}

}
