/*
 * Serializable car record with car_id, title and price, all kept as strings.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class CarInfo implements Serializable {
	public String car_id;
	public String title;
	public String price;
}
