/*
 * Serializable task entity with public fields for text, images, people limits, money and long time
 * values, plus car_list of IndexVehicle. All of them are set and read directly.
 */
package com.ixnezo.project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务实体
 */
public class UserItemTask implements Serializable{
	private static final long serialVersionUID = 1L;
	public String p_id;
	public String title;
	public String content;
	public String area;
	public String yaoqiu;
	public int days;
	public int people;
	public double pre_pay;
	public long zstar_time;
	public long zend_time;
	public long bend_time;
	public double balance;
	public String state;
	public String zstar_image;
	public String zend_image;
	public String end_image;
	public String zstar_num;
	public String zend_num;
	public String image_url; //图片url
	public String image;
	public String image_240_170;
	public long end_time;
	public String strte_state;
	public String o_id;
	public String ok_state;
	public int star_type;
	public int end_type;
	public String end_state;
	public String star_image;
	public String g_image;
	public String orders;
	public int min_people;
	public int max_people;
	public int collection;
	public String price;
	public String u_name;
	public boolean isMyTask;

	/**
	 * Serializing a task serializes this list and every IndexVehicle in it, which works because
	 * IndexVehicle is Serializable.
	 */
	public List<IndexVehicle> car_list;

	@Override
	public String toString() {
		// Prints only ok_state, p_id, title and image_240_170. The remaining fields and car_list
		// are left out.
		return "UserItemTask{" +
				", ok_state='" + ok_state + '\'' +
				", p_id='" + p_id + '\'' +
				", title='" + title + '\'' +
				", image_240_170='" + image_240_170 +
				'}';
	}
}
