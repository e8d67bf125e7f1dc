/*
 * City item whose ItemDisplay methods return title as the display name and shi_id as the id.
 */
package com.ixnezo.project.bean;

/**
 * 城市
 * 
 */
public class City implements ItemDisplay {

	private static final long serialVersionUID = 1L;

	public String shi_id;

	public String title;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return shi_id;
	}

}
