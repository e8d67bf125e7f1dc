/*
 * ItemDisplay item that shows its title field and uses car_id as its id.
 */
package com.ixnezo.project.bean;

/**
 * 车辆款式
 * 
 * e.g. BMW 330i
 * */
public class CarVersion implements ItemDisplay {

	public String title;

	public String car_id;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return car_id;
	}

}
