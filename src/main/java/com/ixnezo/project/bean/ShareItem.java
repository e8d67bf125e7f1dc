package com.ixnezo.project.bean;

import com.umeng.socialize.c.c_2;

/**
 * 分享用类
 */
public class ShareItem {
	public int resIcon;
	public String text;
	public c_2 media;

	/**
	 * Fields are stored exactly as given, and none is checked for null.
	 */
	public ShareItem(int resIcon, String text, c_2 media) {
		this.resIcon = resIcon;
		this.text = text;
		this.media = media;
	}

}
