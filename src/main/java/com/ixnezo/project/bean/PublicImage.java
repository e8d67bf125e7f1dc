/*
 * Holds an image address in cover and an add-tile flag, and implements both photo interfaces from
 * those two fields. The class is Parcelable through writeToParcel and the Parcel constructor.
 */
package com.ixnezo.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image given by its address (cover); isAdd marks the add-picture tile of a photo grid.
 */
public class PublicImage implements IPhoto, AddImage {

	public String cover;

	public boolean isAdd;

	/**
	 * Leaves cover null and isAdd false until the caller sets them.
	 */
	public PublicImage() {
	}

	PublicImage(Parcel in) {
		cover = in.readString();
		// The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
		// as true.
		isAdd = in.readByte() != 0;
	}

	@Override
	public String getPhotoPath() {
		return cover;
	}

	@Override
	public int getPhotoRes() {
		// Always 0, because this image is given only by its address.
		return 0;
	}

	@Override
	public boolean isAdd() {
		return isAdd;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cover);
		dest.writeByte((byte) (isAdd ? 1 : 0));
	}

	public static final Parcelable.Creator<PublicImage> CREATOR = new Parcelable.Creator<PublicImage>() {
		@Override
		public PublicImage createFromParcel(Parcel source) {
			return new PublicImage(source);
		}

		@Override
		public PublicImage[] newArray(int size) {
			return new PublicImage[size];
		}
	};
}
