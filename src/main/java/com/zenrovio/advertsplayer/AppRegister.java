/*
 * Registers the app with the WeChat SDK each time this receiver gets a broadcast, using an API
 * handle created from the receiving context.
 */
package com.zenrovio.advertsplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	private static final String LOG_TAG = "AppRegister";

	@Override
	public void onReceive(Context context, Intent intent) {

		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp("");
		// 将该app注册到微信
	}
}
