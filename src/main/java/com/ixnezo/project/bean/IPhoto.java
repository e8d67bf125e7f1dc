/*
 * Parcelable photo source that exposes both a path string and an int resource.
 */
package com.ixnezo.project.bean;

import android.os.Parcelable;

public interface IPhoto extends Parcelable {
	public String getPhotoPath();

	public int getPhotoRes();
}
