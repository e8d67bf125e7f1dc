/*
 * Banner entry that acts as both a BannerItem and an IPhoto. It returns banner_image as the url
 * and as the photo path, and 0 from both resource getters. It parcels its four strings in
 * declaration order, and the protected Parcel constructor reads them back in that same order for
 * CREATOR.
 */
package com.ixnezo.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnezo.model.BannerItem;

public class UserBanner implements Parcelable, BannerItem, IPhoto {

	public String banner_id;
	public String banner_image;
	public String banner_type;
	public String banner_url;

	@Override
	public String getUrl() {
		return banner_image;
	}

	@Override
	public int getResource() {
		return 0;
	}

	/**
	 * The no-argument constructor leaves all four fields null until they are assigned.
	 */
	public UserBanner() {
	}

	protected UserBanner(Parcel in) {
		banner_id = in.readString();
		banner_image = in.readString();
		banner_type = in.readString();
		banner_url = in.readString();
	}

	public static final Creator<UserBanner> CREATOR = new Creator<UserBanner>() {
		@Override
		public UserBanner createFromParcel(Parcel in) {
			return new UserBanner(in);
		}

		@Override
		public UserBanner[] newArray(int size) {
			return new UserBanner[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(banner_id);
		dest.writeString(banner_image);
		dest.writeString(banner_type);
		dest.writeString(banner_url);
	}

	@Override
	public String getPhotoPath() {
		return banner_image;
	}

	@Override
	public int getPhotoRes() {
		return 0;
	}

}
