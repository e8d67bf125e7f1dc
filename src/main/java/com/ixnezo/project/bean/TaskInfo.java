/*
 * Serializable task record for one vehicle. It mixes string ids and image links with double
 * coordinates and int star and end fields, all of them public and set directly.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 任务信息
 */
public class TaskInfo implements Serializable {
	public String c_id;// 车辆ID

	public String order_id;
	public String brand;// 车品牌
	public String plate;// 车牌
	public String image;// 车辆图片
	public String open_types;
	public String image_240_170;
	public String image_all;// 车图集
	public String image_url;// 车辆原图片
	public String license_image;// 行驶证
	/**
	 * Here longs and lats are doubles, while IndexVehicle keeps fields of the same names as
	 * strings.
	 */
	public double longs;
	public double lats;

	public int star;
	public int star_type;
	public int end;
	public int end_type;
	public String zstar_image;
	public String zend_image;
	public String end_image;

	public String state; // 任务状态
	public String price;// 金额
	public String uid;
	public String brand_title; // 车品牌
	public String zp_types;
	public String address;
}
