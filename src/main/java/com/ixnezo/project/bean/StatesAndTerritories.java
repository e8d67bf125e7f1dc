/*
 * ItemDisplay item that shows its title field and uses city_id as its id.
 */
package com.ixnezo.project.bean;

/**
 * 城市
 */
public class StatesAndTerritories implements ItemDisplay {

	public String city_id;
	public String title;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return city_id;
	}

}
