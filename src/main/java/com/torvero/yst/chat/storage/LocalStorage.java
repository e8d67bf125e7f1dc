package com.torvero.yst.chat.storage;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.util.DateUtil;

import java.util.Date;

/**
 * The app's visits (AppStartInfo: one row per process start) and the last known position (LocalInfo).
 */
public class LocalStorage extends BaseRemoteModel {

	/** The row of this process's visit, once recorded. */
	private static String visitId;
	private static long visitStart;

	public LocalStorage(Context context) {
		super(context, "AppStartInfo", "inTime,modifyDate");
	}

	public static LocalStorage getInstance(Context context) {
		return new LocalStorage(context);
	}

	@Override
	public void fetchRemote() throws Exception {
	}

	/** The id of this visit, recorded on first use. */
	public synchronized String getPId() {
		synchronized (LocalStorage.class) {
			if (visitId == null || !existsRecord("_id=" + parseInt(visitId))) {
				String now = DateUtil.format(new Date());
				insertRow(new Object[] { now, now });
				visitId = queryValue("Select max(_id) from AppStartInfo");
				visitStart = System.currentTimeMillis();
			}
			return visitId;
		}
	}

	/** Seconds since this visit began. */
	public long getVisitTime() {
		getPId();
		return (System.currentTimeMillis() - visitStart) / 1000;
	}

	public int getVisitSum() {
		getPId();
		return parseInt(queryValue("Select count(*) from AppStartInfo"));
	}

	/** The address of the last recorded position, or "". */
	public String getPhoneLocation() {
		return queryValue("Select addr from LocalInfo order by _id desc limit 1");
	}

	public String getStorageInfo() {
		return "visitSum=" + getVisitSum() + ",visitTime=" + getVisitTime() + ",location=" + getPhoneLocation();
	}
}
