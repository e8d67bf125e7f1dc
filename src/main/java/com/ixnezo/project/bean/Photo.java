package com.ixnezo.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a photo grid: a file path or address, or, with a null path, the resource of the
 * add-picture tile.
 */
public class Photo implements IPhoto {

	private final String path;

	private final int res;

	public Photo(String path, int res) {
		this.path = path;
		this.res = res;
	}

	Photo(Parcel in) {
		path = in.readString();
		res = in.readInt();
	}

	@Override
	public String getPhotoPath() {
		return path;
	}

	@Override
	public int getPhotoRes() {
		return res;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(path);
		dest.writeInt(res);
	}

	public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
		@Override
		public Photo createFromParcel(Parcel source) {
			return new Photo(source);
		}

		@Override
		public Photo[] newArray(int size) {
			return new Photo[size];
		}
	};
}
