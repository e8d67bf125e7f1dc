package com.torvero.yst.remote.model;

import android.content.Context;

import com.torvero.yst.goods.GoodsInfoStore;
import com.torvero.yst.util.Logger;

import org.json.JSONArray;

/**
 * Builds the visit report (putTMT track): the goods pages this user looked at, with their times and counts.
 */
public class AppStatisticsReporter {

	private static final int MAX_RECORDS = 50;
	private final Context context;

	private AppStatisticsReporter(Context context) {
		this.context = context;
	}

	public static AppStatisticsReporter getInstance(Context context) {
		return new AppStatisticsReporter(context);
	}

	public JSONArray buildRecordList() {
		try {
			return GoodsInfoStore.getInstance(context).listGoodsJson(1, MAX_RECORDS);
		} catch (Exception e) {
			Logger.logException(e);
			return new JSONArray();
		}
	}
}
