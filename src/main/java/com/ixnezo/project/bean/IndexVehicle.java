package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * 车辆列表 item 内容
 */
public class IndexVehicle implements Serializable {

	public String c_id;// 车辆ID

	public int type;

	public String brand;// 车品牌
	public String version; // 款式
	public String plate; // 车牌
	public double price; // 价格
	public String image;// 车辆 图片
	public String image_240_170;
	public String image_all; // 车图集
	public String image_url;// 车辆原图
	/**
	 * longs and lats are strings here, while TaskInfo keeps them as doubles; parse them before any
	 * numeric use.
	 */
	public String longs;
	public String lats;
	public String license_image; // 行驶证
	public String uid;// 用户ID

	public String address; // 车辆所处位置
	public String content;// 车辆 介绍 信息
	public String brand_title; // 车品牌
	public String version_title;
	public String brand_two;
}
