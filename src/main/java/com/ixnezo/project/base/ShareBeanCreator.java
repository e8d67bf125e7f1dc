/*
 * Parcelable creator for ShareBean. createFromParcel hands off to readShareBean, which calls
 * ShareBean's Parcel constructor, and newArray returns an array of the given size whose slots are
 * all null.
 */
package com.ixnezo.project.base;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareBeanCreator implements Parcelable.Creator<ShareBean> {

	@Override
	public ShareBean createFromParcel(Parcel source) {
		return readShareBean(source);
	}

	@Override
	public ShareBean[] newArray(int size) {
		return newShareBeanArray(size);
	}
	
	public ShareBean readShareBean(Parcel source) {
		return new ShareBean(source);
	}
	
	public ShareBean[] newShareBeanArray(int size) {
		return new ShareBean[size];
	}

}
