/*
 * ItemDisplay item that shows its title field and uses car_b_id as its id.
 */
package com.ixnezo.project.bean;

/**
 * 车品牌
 * 
 * e.g. BMW
 * */
public class CarBrand implements ItemDisplay {

	public String title;

	public String car_b_id;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return car_b_id;
	}

}
