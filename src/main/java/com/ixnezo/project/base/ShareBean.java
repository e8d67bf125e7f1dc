/*
 * Carries the four share fields across activities as a Parcelable: writeToParcel writes them and
 * the package-private Parcel constructor reads them back.
 */
package com.ixnezo.project.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ShareDialogActivity shares: title, link, description and icon address.
 */
public class ShareBean implements Parcelable {

	public String title;
	public String url;
	public String desc;
	public String icon;

	public ShareBean(String title, String url, String desc, String icon) {
		this.title = title;
		this.url = url;
		this.desc = desc;
		this.icon = icon;
	}

	/**
	 * Reads title, url, desc and icon in exactly the order writeToParcel writes them; changing one
	 * order without the other swaps fields.
	 */
	ShareBean(Parcel in) {
		title = in.readString();
		url = in.readString();
		desc = in.readString();
		icon = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(url);
		dest.writeString(desc);
		dest.writeString(icon);
	}

	/**
	 * Android locates this public static CREATOR field to rebuild a ShareBean from a Parcel.
	 */
	public static final Parcelable.Creator<ShareBean> CREATOR = new ShareBeanCreator();
}
