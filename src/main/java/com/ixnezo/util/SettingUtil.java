/*
 * Reads device and app facts such as version name and code, channel meta-data, screen size, Wi-Fi
 * MAC, model and OS version, plus small launch and URL parsing helpers. Version name, version
 * code, channel, screen size and MAC are cached in static fields. Each getter fills its field on
 * the first call and returns the stored string afterwards, querying again only while the field is
 * null or empty.
 */
package com.ixnezo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

/** 获取设备信息的工具类 */
public class SettingUtil {
	/**
	 * Static caches shared by all callers in the process; an empty value means not yet read, so a
	 * lookup that leaves the field empty is tried again on the next call.
	 */
	private static String versionName = "";// 版本名称
	private static String versionCode = "";// 版本号码
	private static String mac;
	private static String whPixels;
	private static String qudao;
	
	public static void launch(Activity context, Intent intent,
			boolean forResult, int requestCode) {
		// forResult picks startActivityForResult, so the result comes back to this activity with
		// requestCode; otherwise requestCode is ignored.
		if (forResult) {
			context.startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * 判断是否有指定的intent
	 */
	public static boolean hasIntentActivities(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> packs = packageManager.queryIntentActivities(
				intent, 0);
		// True when at least one installed activity can handle the intent, so callers can check
		// before starting it.
		return packs.size() > 0;
	}
	/**
	 * 获取清单文件中application的meta-data值
	 * <p>name代表在清单文件中给定的名称
	 * */
	public static String getApplicationMetaData(Context context, String name) {
	    Object value = null;
	    try {
	        PackageManager packageManager = context.getPackageManager();	        
	        // GET_META_DATA is needed for metaData to be filled; any failure, including an absent
	        // metaData bundle, is caught and the method returns null.
	        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
	        value = applicationInfo.metaData.get(name);

	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    // Non-string meta-data values come back through toString(); a missing key gives null.
	    return value == null ? null : value.toString();
	}
	
	/**渠道号 **/
	public static String getQuDao(Context context) {
		// The UMENG_CHANNEL value is cached after its first non-empty read; if the entry is absent
		// the lookup repeats on every call.
		if(TextUtils.isEmpty(qudao))
			try {
				qudao = getApplicationMetaData(context, "UMENG_CHANNEL");
			} catch (Exception e) {
				return null;
			}
		return qudao;
	}
	
	/**获取当前客户端版本名称*/
	public static String getAppVersionName(Context context){
		try{
			// An empty cached name triggers a package lookup; on failure the cache is cleared and
			// the empty string returned.
			if(TextUtils.isEmpty(versionName))
				versionName =  context.getPackageManager().getPackageInfo(context
					.getPackageName(), 0).versionName;
			return versionName;
			
		} catch(Exception e) {
			versionName = "";
			return "";
		}
	}
	
	/** 版本号 */
	public static String getAppVersionCode(Context context) {
		try {
			// The integer versionCode is turned into text, e.g. 12 becomes "12"; on failure "0" is
			// stored, so later calls return it without querying again.
			if(TextUtils.isEmpty(versionCode))
				versionCode = String.valueOf(context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode);			
			return versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "";
			return versionCode = "0";
		}
	}
	
	/** 获取手机型号 */
	public static String getSysName(){
		Build build = new Build();
		return build.MODEL;
	}
	/** 手机型号 */
	public static String getPhoneModel() {
		return android.os.Build.MODEL;
	}
	/**
	 * 获取android当前系统的版本号:3.2.1,4.2.2
	 * 
	 */
	public static String getSysVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * android SDK版本:是数字 ,10,13,14
	 * 
	 */
	public static String getSDK() {
		return android.os.Build.VERSION.SDK;
	}
	
	/**
	 * android 获取屏幕分辨率 返回:800*600
	 * 
	 */
	public static String getScreenWidth(Context context) {
		DisplayMetrics dm = null;
		try {
			// Stored once as width*height in pixels of the default display, e.g. "1080*1920", in
			// the orientation current at the first call.
			if(TextUtils.isEmpty(whPixels)) {
				dm = new DisplayMetrics();
				WindowManager wm = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(dm);
				whPixels = dm.widthPixels + "*" + dm.heightPixels;
			}
		} catch (Exception e) {
			whPixels = "";
		}		
		return whPixels;
	}
	
	/** android 获取手机IMEI */
	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = "" + tm.getDeviceId();
		return imei;
	}
	
	/** 获取软件名称 */
	public static String getAppLabel(Context context) {		
		try {
			String label = String.valueOf(context.getPackageManager().getApplicationLabel(
					context.getApplicationInfo()));
			return label;
		} catch (Exception e) {
			e.printStackTrace();
			return "0";
		}
	}
	
	/**
	 * 获取android mac 地址 需加载权限android.permission.ACCESS_WIFI_STATE
	 * <uses-permission
	 * android:name="android.permission.ACCESS_WIFI_STATE"></uses-permission>
	 * <P/> 添加权限
	 * 
	 *  */
	public static String getMacAddress(Context context) {
		try {
			// A null or "null" address from the connection info is stored as the empty string,
			// which makes the next call query again.
			if(TextUtils.isEmpty(mac)) {
				WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifiManager.getConnectionInfo();
				mac = info.getMacAddress();
				if(mac == null || mac.equalsIgnoreCase("null")) 
					mac = "";
			}
		} catch (Exception e) {
			
		}
		return mac;	
	}
	
	/**
	 * 读取assets中的properties文件
	 * @param context 上下文
	 * @param name 属性名
	 */
	public static String getAssetsProperties(Context context,String name) {
		String str="";
		
		try {
			Properties props = new Properties();
			// The asset is opened and parsed on every call; the finally block closes the stream
			// even when load fails. A missing file or key yields "".
			InputStream in = context.getAssets().open("starshow.properties");
			try {
				props.load(in);
			} finally {
				in.close();
			}
			
			if(props!=null && props.containsKey(name))
				str = props.get(name).toString();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/** 系统版本是否为3.0及以上 */
	public static boolean isHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
	/** 是否是平板型号 */
	public static boolean isTablet(Context context) {
		// Keeps only the size bits of screenLayout; LARGE and XLARGE count as tablet, SMALL and
		// NORMAL do not.
		return (context.getResources().getConfiguration().screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}	
	public static boolean isHoneycombTablet(Context context) {
		return isHoneycomb() && isTablet(context);
	}
	
	/** 获取当前网络图片的缩放比例(URL中包含)<br> 图片URL中用!分隔 大小用x分隔 */
	public static float getScale(String url, int defautWidth, int defautHeight) {
		// The ratio comes from the text after '!' split on 'x': "a.jpg!300x200" gives 300 / 200 =
		// 1.5. With no '!' or an unparsable size the default width / height is returned.
		if(TextUtils.isEmpty(url)) return (float) defautWidth	/ defautHeight;
		int index = url.indexOf("!");
		if(index == -1 || index == url.length())
			return (float) defautWidth	/ defautHeight;
		url = url.substring(url.indexOf("!") + 1);
		if(!TextUtils.isEmpty(url)) {
			String[] sizeString = url.split("x");
			try {
				float scaleWidth = Float.valueOf(sizeString[0]);
				float scaleHeight = Float.valueOf(sizeString[1]);
				return scaleWidth / scaleHeight;
			} catch (RuntimeException e) {
				// not a "WxH" size: the default ratio below
			}
		}
		return (float) defautWidth / defautHeight;
	}
	/**
	 * Parses the same "!WxH" suffix into integers, e.g. "a.jpg!300x200" gives {300, 200}; a null
	 * url, a missing part or a non-integer gives {1, 0}.
	 */
	public static int[] getScaleInUrl(String url) {
		int[] sizeInt = {1, 0};
		try {
			url = url.substring(url.indexOf("!") + 1);
			String[] sizeString = url.split("x");
			sizeInt[0] = Integer.valueOf(sizeString[0]);
			sizeInt[1] = Integer.valueOf(sizeString[1]);
		} catch (Exception e) {
			sizeInt[0] = 1;
			sizeInt[1] = 0;
		}
		return sizeInt;
	}
}
