/*
 * Fetches one service person's profile by openfireId with a GET request, keeps the fields on this
 * instance, and inserts or updates the matching UserInfo row. insertServiceUserFromInfo copies
 * such a row into ServiceUsers. openfireId must be set before fetchRemote because it forms the
 * request and keys the stored row.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.DateUtil;
import com.torvero.yst.util.HttpUtil;

import java.util.Date;

import org.json.JSONObject;

public class UserInfoDao extends BaseRemoteModel {

	public String openfireId;
	public static final String TABLE_NAME = "UserInfo";
	public static final String COLUMNS = "myUID,openfireId, name,userPhoto,tell,position,qq,email,otherText, modifyDate";

	public UserInfoDao(Context context) {
		super(context, TABLE_NAME, COLUMNS);
	}

	@Override
	public void fetchRemote() throws Exception {
		String url = ApiUrls.mobileApiUrl;

		String result = null;
		String fullUrl;
		// actionTime is in whole epoch seconds.
		fullUrl = url + "?action=serviceInfo&viIden=" + AppConfig.viIden
				+ "&comId=" + AppConfig.comId + "&guestId=" + getUid()
				+"&actionTime=" + (System.currentTimeMillis() / 1000) + "&openfireId=" + openfireId;

		result = new HttpUtil().get(fullUrl);
		// Cleared on every call; parseResponse sets it to the server status when the reply has no
		// profile.
		resultStatus = "";
		logInfo("返回结果: " + result);
		Log.e("devlog", "返回结果: " + result);
		if (isNotEmpty(result)) {
			parseResponse(result);
		} else {
			logError("返回结果为空");
		}
	}

	public String resultStatus = "";

	private boolean parseResponse(String body) throws Exception {
		JSONObject jo = new JSONObject(body);
		String data = ("" + jo.opt("data"));
		// data is never null here, since ""+opt gives "null"; a reply whose data lacks "name"
		// throws an Exception carrying the status as its message.
		if (data==null || data.indexOf("name") == -1) {
			String code = "" + jo.opt("status");
			logError("执行失败,result=" + code);
			resultStatus = code;
			throw new Exception(code);
		}
		JSONObject messageObject = new JSONObject(data);
		saveUserInfo(messageObject);
		return false;
	}

	private boolean saveUserInfo(JSONObject messageObject) {
		// Kept on the instance so callers can read them after fetchRemote; responseOpenfireId and
		// helloText are not written to the table.
		myUID = getUid();

		name = "" + messageObject.opt("name");
		userPhoto = "" + messageObject.opt("userPhoto");
		tell = "" + messageObject.opt("tell");
		position = "" + messageObject.opt("position");
		qq = "" + messageObject.opt("qq");
		email = "" + messageObject.opt("email");
		otherText = "" + messageObject.opt("otherText");
		modifyDate = DateUtil.format(new Date());
		responseOpenfireId = "" + messageObject.opt("openfireId");
		helloText = "" + messageObject.opt("helloText");

		logInfo("    -->>"  + openfireId + "," + name + ","
				+ userPhoto+"," + email+ ","
				+otherText);

		Object[] args = new Object[] { myUID, openfireId, name, userPhoto,
				tell, position, qq, email,otherText, modifyDate };

		// The row is keyed by the openfireId field, not the server's value; the update leaves
		// modifyDate unchanged.
		if (!existsUserInfo(openfireId)) {
			insertFields(
					"myUID,openfireId, name,userPhoto,tell,position "
							+ " ,qq,email,otherText, modifyDate", args);
		} else {
			Object[] args2 = new Object[] { name, userPhoto,
					tell, position, qq, email, otherText, myUID, openfireId };
			try {
				execSqlWithArgs("Update UserInfo set "
						+ "name=?,userPhoto=?,tell=?,position=? "
						+ ",qq=?,email=?,otherText=?  " + "Where myUID=? and openfireId=?", args2);

			} catch (Exception e) {
				logException(e);
			}
		}
		return true;
	}

	public String myUID;
	public String name;
	public String userPhoto;
	public String tell;
	public String position;
	public String qq;
	public String email;
	public String otherText;
	public String modifyDate;
	public String responseOpenfireId;
	public String helloText;

	private boolean existsUserInfo(String openfireId2) {
		return existsRecord(" myUID='" + getUid() + "' "
				+ "and openfireId=" + DatabaseUtils.sqlEscapeString(String.valueOf(openfireId)) + " ");
	}

	/**
	 * Copies the UserInfo row for this user and id into ServiceUsers, with opID set to the id and
	 * msgCnt and online set to "1"; no matching UserInfo row inserts nothing.
	 */
	public void insertServiceUserFromInfo(String openfireId) {
		Object[] args = new Object[] { getUid(), openfireId };

		try {
			execSqlWithArgs(
			" Insert Into ServiceUsers"
						+ "(myUID,opID,openfireId, name,userPhoto,tell,position,"
						+ "msgCnt,online)  "
						+ "Select myUID,openfireId as opID,openfireId, name,userPhoto,tell,position,"
						+ "'1','1' "
						+ "from  UserInfo "
						+ "Where myUID=? and openfireId=?",
					args);
		} catch (Exception e) {
			logException(e);
		}
	}
}
