/*
 * Message record whose public fields are set and read directly. toString prints every field except
 * zp_types, and shows have_read as the int it is stored as.
 */
package com.ixnezo.project.bean;

/**
 * 消息
 */
public class Message {
	public String news_id;
	public String news_title;
	public String news_content;
	public int news_type;
	public String news_time;
	public String list_id;
	public boolean is_Show_All;
	public int have_read;// 是否已读

	public String zp_types; // 接单 或派单类型

	@Override
	public String toString() {
		return "Message [news_id=" + news_id + ", news_title=" + news_title
				+ ", news_content=" + news_content + ", news_type="
				+ news_type + ", news_time=" + news_time + ", list_id="
				+ list_id + ", is_Show_All=" + is_Show_All + ", have_read="
				+ have_read + "]";
	}

}
