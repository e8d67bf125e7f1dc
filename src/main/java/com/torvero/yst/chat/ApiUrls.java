package com.torvero.yst.chat;

public class ApiUrls {
	public static final String mobileApiUrl = "http://api.vendor.example/mobileapi.php";

	public static final String robotUrl = "http://robot.vendor.example/?m=ask&c=robot";//问答机器人
	public static final String testWorksUrl = "http://test.vendor.example/yst2/index.php/Works";
	public static final String chatHost = "chat.vendor.example";
	
	public static final String addWorksUrl = testWorksUrl + "/add_works";
	public static final String getWorksListUrl = testWorksUrl + "/get_works_list";
	public static final String addReplyUrl = testWorksUrl + "/add_reply";
	public static final String getNewMessageUrl = testWorksUrl + "/get_new_message";
	public static final String addStarWorksUrl = testWorksUrl + "/add_star_works";
	
	public static final String mobileApiFallbackUrl = "http://api.vendor.example/mobileapi.php";
	public static final String sphinxApiBackupUrl = "http://203.0.113.25/sphinx_api.php";
	public static final String sphinxApiUrl = "http://203.0.113.25/sphinx_api.php";
}
