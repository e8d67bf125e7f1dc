/*
 * Parcelable update description that carries an int version code, a download address and version
 * feature text. The getters and setters map onto those fields under different names. writeToParcel
 * and the Parcel constructor have to handle the same three values in the same order, and CREATOR
 * uses that constructor to rebuild instances from a Parcel.
 */
package com.ixnezo.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 更新检测类
 * </p>
 * 
 */
public class UpdateAppInfo implements Parcelable {

	private int version; // 版本号
	private String address; // 下载路径
	private String info; // 版本信息

	public UpdateAppInfo(int version, String address, String info) {
		this.version = version;
		this.address = address;
		this.info = info;
	}

	/**
	 * Reads in the exact order writeToParcel writes: int version, then address, then info.
	 * Changing the order on only one side would swap address and info.
	 */
	protected UpdateAppInfo(Parcel in) {
		version = in.readInt();
		address = in.readString();
		info = in.readString();
	}

	public static final Creator<UpdateAppInfo> CREATOR = new Creator<UpdateAppInfo>() {
		@Override
		public UpdateAppInfo createFromParcel(Parcel in) {
			return new UpdateAppInfo(in);
		}

		@Override
		public UpdateAppInfo[] newArray(int size) {
			return new UpdateAppInfo[size];
		}
	};

	public int getVersionCode() {
		return version;
	}

	public void setVersionCode(int versionCode) {
		this.version = versionCode;
	}

	public String getDownloadAddress() {
		return address;
	}

	public void setDownloadAddress(String downloadAddress) {
		this.address = downloadAddress;
	}

	public String getVersionFeature() {
		return info;
	}

	public void setVersionFeature(String versionFeature) {
		this.info = versionFeature;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the three fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(version);
		dest.writeString(address);
		dest.writeString(info);
	}

}
