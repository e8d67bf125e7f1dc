/*
 * ItemDisplay item that shows its title field and uses car_tb_id as its id.
 */
package com.ixnezo.project.bean;

/**
 * 车品牌二
 */
public class CarBrandTwo implements ItemDisplay {

	public String title;

	public String car_tb_id;

	@Override
	public String getDisplayName() {
		return title;
	}

	@Override
	public String getItemId() {
		return car_tb_id;
	}

}
