/*
 * Opens system screens and other apps through implicit intents: settings pages, browser, SMS,
 * dialer, package install and removal, the market page and media players. Apart from the three
 * settings openers, each action goes through the private startActivity helper. There an optional
 * first title turns the launch into a chooser dialog carrying that title.
 */
package com.ixnezo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**系统开关*/
public class SystemAction {
	/**无线开关*/
	public static void setWireless(Context context) {
		Intent intent=new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		context.startActivity(intent);
	}
	
	/**wifi开关*/
	public static void setWiFi(Context context) {
		Intent intent=new Intent(Settings.ACTION_WIFI_SETTINGS);
		context.startActivity(intent);
	}
	
	/**打开GPS*/
	public static void setGPS(Context context) {
		Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS );
		context.startActivity(intent);
	}
	
	/**调用浏览器*/
	public static void openInternetExplorer(Context context,String httpUrl, String... title) {
		Intent intent = new Intent();
	     intent.setAction(Intent.ACTION_VIEW);
	     Uri content_url = Uri.parse(httpUrl);
	     intent.setData(content_url);
	     
	     startActivity(context, intent, title);
	}
	
	/**发短信*/
	public static void sendSMS(Context context, String number, String content, String... title) {
		// The number goes into an smsto URI and the text into the sms_body extra, so the messaging
		// app opens with both filled in.
		Intent intent=new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto://"+number));
		intent.putExtra("sms_body",content);
		startActivity(context, intent, title);
	}
	
	/** 拨打电话(调转到拨号程序)
	 * @param isCall 是否直接拨出 */
	public static void callTel(Context context, String number, boolean isCall, String... title) {
		Intent intent = new Intent();
		// ACTION_CALL places the call at once and needs the CALL_PHONE permission, while
		// ACTION_DIAL only fills in the dialer; the tel: URI carries the number.
		if(isCall)
			intent.setAction(Intent.ACTION_CALL);
		else
			intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + number));
		startActivity(context, intent, title);
	}
	
	/**安装一个应用程序*/
	public static void installApp(Context context, String fileName, String... title) {
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(fileName),"application/vnd.android.package-archive");
		startActivity(context, intent, title);
	}
	
	/**卸载一个已安装的程序*/
	public static void unInstallApp (Context context, String fileName, String... title) {
		Uri uri = Uri.parse("package:"+ fileName);
		Intent intent = new Intent(Intent.ACTION_DELETE, uri);
		startActivity(context, intent, title);
	}
	
	/**从market中获取当前程序的详细资料<br> 好评处理*/
	public static void goMarket(Context context, String... title) {
	    // Opens this app's own listing, looked up by its package name, through the market: scheme.
	    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    startActivity(context, intent, title);
	}
	/**播放视频*/
	public static void playerVideo(Context context, String fileName, String... title) {
		playerMedia(context, "video/*", fileName, title);
	}
	/**播放音频*/
	public static void playerAudio(Context context, String fileName, String... title) {
		playerMedia(context, "audio/*", fileName, title);
	}
	/**
	 * Shared by playerVideo and playerAudio, which differ only in the MIME type passed here.
	 */
	private static void playerMedia(Context context, String type,String fileName, String... title) {
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(fileName),type);
		startActivity(context, intent, title);
	}
	
	private static void startActivity(Context context, Intent intent, String... title) {
		// Only title[0] is read. A missing, null or empty first title starts the intent directly;
		// any other text wraps it in Intent.createChooser with that title.
		if(title == null || title.length == 0 || TextUtils.isEmpty(title[0]))
			context.startActivity(intent);
		else
			context.startActivity(Intent.createChooser(intent, title[0]));
	}
}
