package com.torvero.yst.config;

import android.content.Context;

import java.io.File;

/**
 * The chat's configuration. The account values (comId, viIden, guestId/visitorId, uploadUrl, serverHost) are set at
 * start-up from settings by ConfigLoader (AppContext.prepareConfig); openfireId and loginUser once the visitor has an
 * XMPP account.
 */
public class AppConfig {

	public static final String TAG = "yst";
	public static final String DB_NAME = "yst_chat.db";
	/** Text an SMS must hold for its code to be picked up. */
	public static final String SMS_KEYWORD = "云商通";
	/** The local user of the robot chat (sender of its questions): the visitor's account, set with guestId. */
	public static String ROBOT_ID = "";

	/** Company id at the chat service. */
	public static String comId = "";
	/** Visitor identity key sent with each request. */
	public static String viIden = "";
	/** This device's visitor id (its XMPP account, openfireId). */
	public static String guestId = "";
	public static String visitorId = "";
	/** Where chat files are uploaded. */
	public static String uploadUrl = "";
	/** XMPP server host and port. */
	public static String serverHost = "";
	public static int serverPort = 5222;
	public static String openfireId = "";
	public static String loginUser = "";
	public static String myUid = "";
	public static String conversationId = "";

	public static boolean debugEnabled = false;
	public static boolean logEnabled = false;
	public static boolean traceEnabled = false;
	public static boolean debugLogEnabled = false;
	public static boolean infoLogEnabled = false;
	public static boolean errorLogEnabled = true;

	private static boolean debug = false;

	public static boolean isDebug() {
		return debug;
	}

	public static void setDebug(boolean value) {
		debug = value;
		debugLogEnabled = value;
		infoLogEnabled = value;
	}

	public static String getDataPath(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	public static String getAppDir(Context context) {
		return getDir(context.getFilesDir(), "yst");
	}

	public static String getStorageDir(Context context) {
		File external = context.getExternalFilesDir(null);
		return getDir(external != null ? external : context.getFilesDir(), "yst");
	}

	/** Downloaded and sent media all live here, so a file is found again by its name. */
	public static String getCacheDir(Context context) {
		return getDir(context.getCacheDir(), "yst");
	}

	public static String getImageDir(Context context) {
		return getCacheDir(context);
	}

	public static String getImageCacheDir(Context context) {
		return getCacheDir(context);
	}

	public static String getRecordDir(Context context) {
		return getCacheDir(context);
	}

	private static String getDir(File parent, String name) {
		File dir = new File(parent, name);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
