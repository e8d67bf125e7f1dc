/*
 * Holds the chat server endpoints as mutable static strings that other classes read when they send
 * requests. The works endpoints are made by appending a path to testWorksUrl, once when the class
 * loads and again in setHost. setHost rewrites every field except chatHost from one base, so the
 * primary, fallback and backup addresses end up identical afterwards.
 */
package com.torvero.yst.chat;

public class ApiUrls {
	public static String mobileApiUrl = "http://api.vendor.example/mobileapi.php";

	public static String robotUrl = "http://robot.vendor.example/?m=ask&c=robot";//问答机器人
	public static String testWorksUrl = "http://test.vendor.example/yst2/index.php/Works";
	public static String chatHost = "chat.vendor.example";
	
	public static String addWorksUrl = testWorksUrl + "/add_works";
	public static String getWorksListUrl = testWorksUrl + "/get_works_list";
	public static String addReplyUrl = testWorksUrl + "/add_reply";
	public static String getNewMessageUrl = testWorksUrl + "/get_new_message";
	public static String addStarWorksUrl = testWorksUrl + "/add_star_works";
	
	public static String mobileApiFallbackUrl = "http://api.vendor.example/mobileapi.php";
	public static String sphinxApiBackupUrl = "http://203.0.113.25/sphinx_api.php";
	public static String sphinxApiUrl = "http://203.0.113.25/sphinx_api.php";
	/** Where error reports go. */
	public static String logUrl = "http://203.0.113.10/log_system/log";

	/**
	 * Points every URL above at one server, given as "http://host:port", keeping each path. Set at start-up from
	 * settings (ConfigLoader).
	 */
	public static void setHost(String base) {
		mobileApiUrl = base + "/mobileapi.php";
		robotUrl = base + "/?m=ask&c=robot";
		testWorksUrl = base + "/yst2/index.php/Works";
		addWorksUrl = testWorksUrl + "/add_works";
		getWorksListUrl = testWorksUrl + "/get_works_list";
		addReplyUrl = testWorksUrl + "/add_reply";
		getNewMessageUrl = testWorksUrl + "/get_new_message";
		addStarWorksUrl = testWorksUrl + "/add_star_works";
		// From here on the fallback and primary mobile API are the same address, as are the two
		// sphinx addresses below.
		mobileApiFallbackUrl = mobileApiUrl;
		sphinxApiBackupUrl = base + "/sphinx_api.php";
		sphinxApiUrl = sphinxApiBackupUrl;
		logUrl = base + "/log_system/log";
	}
}
