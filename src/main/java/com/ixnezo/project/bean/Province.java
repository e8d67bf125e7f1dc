/*
 * Province item whose ItemDisplay methods return title as the display name and sheng_id as the id.
 */
package com.ixnezo.project.bean;

/**
 * 省
 * 
 */
public class Province implements ItemDisplay {

	private static final long serialVersionUID = 1L;

	public String sheng_id;

	public String title;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return sheng_id;
	}

}
