/*
 * Share option that pairs an icon resource id and label text with the SHARE_MEDIA target it
 * belongs to.
 */
package com.ixnezo.project.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享用类
 */
public class ShareItem {
	public int resIcon;
	public String text;
	public SHARE_MEDIA media;

	public ShareItem(int resIcon, String text, SHARE_MEDIA media) {
		this.resIcon = resIcon;
		this.text = text;
		this.media = media;
	}

}
