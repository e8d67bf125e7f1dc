/*
 * Binds an app-side user ID and profile to the chat guest account on the server and keeps the
 * binding in preferences. bind stores the profile in fields and calls loadData once getOpenfireId
 * returns a guest ID. Until then it retries through a Handler on the calling thread every 3
 * seconds. fetchRemote posts the ptopBind action with an MD5 of comId plus the user ID, and saves
 * the ID and its hash only if executeRequest returns without throwing. analyseData only logs the
 * users the server returns.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Md5Util;
import com.torvero.yst.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户绑定
 */
public class UserBinder extends BaseRemoteModel {
	public static final String BIND_MYUID_KEY = "bind_myuid";
	public static final String BIND_MD5UID_KEY = "bind_md5uid";
	/**
	 * bind resets this to 1 and retryBind increments it before checking it. Trace: the first call
	 * makes it 2 and schedules a check; a still-empty ID makes it 3 and schedules another; the
	 * next call makes it 4 and gives up. That is two delayed checks in total.
	 */
	private int tryTimes = 1;
	private String myuid, userPhoto, userName, tell, email, otherText, qq;

	public static String getBindUid(Context context) {
		return PrefUtil.getString(context, BIND_MYUID_KEY, "");
	}

	public static String getBindMd5Uid(Context context) {
		return PrefUtil.getString(context, BIND_MD5UID_KEY, "");
	}

	public static void clearBind(Context context) {
		PrefUtil.putString(context, BIND_MYUID_KEY, "");
		PrefUtil.putString(context, BIND_MD5UID_KEY, "");
	}

	/**
	 * Returns false for an empty ID or for "null" in any letter case.
	 */
	public static boolean isBound(Context context) {
		String bindUid = getBindUid(context);
		if (bindUid == null || bindUid.length() <= 0
				|| "null".equalsIgnoreCase(bindUid)) {
			return false;
		} else {
			return true;
		}
	}

	/** 单体 */
	public static UserBinder instance;

	/** 单体 */
	public static UserBinder getInstance(Context context) {
		// The instance is created on the first call with that context; contexts passed later are
		// ignored.
		if (instance == null) {
			instance = new UserBinder(context);
		}
		return instance;
	}

	public UserBinder(Context context) {
		// With a null table and null fields, insertRow returns false and clearTable and
		// deleteWhere do nothing.
		super(context, null, null);
	}

	public void bind(String uid, String userName, String userPhoto, String tell, String qq,
			String email, String otherText, ResultCallback re) {
		logInfo("bind uid:" + uid);
		this.myuid = uid;
		this.userPhoto = userPhoto;
		this.userName = userName;
		this.tell = tell;
		this.qq = qq;
		this.email = email;
		this.otherText = otherText;
		if (isEmpty(getOpenfireId())) {
			tryTimes = 1;
			retryBind(re);
		}
		else {
			loadData(re);
		}
	}

	private void retryBind(final ResultCallback re)
	{
		tryTimes++;
		if (tryTimes > 3)
		{
			if (isEmpty(getOpenfireId()))
			{
				System.out.println("绑定用户ID失败，没注册成功哦，请检查zpf_yst_app_key!");
				Log.e("ChatSdk", "绑定用户ID失败，没注册成功哦，请检查zpf_yst_app_key!");
			}
			else
			{
				System.out.println("绑定用户ID失败，请重新进入试试!");
				Log.e("ChatSdk", "绑定用户ID失败，请重新进入试试!");
			}
			return;
		}
		Handler handler = new Handler();
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (isEmpty(getOpenfireId())) {
					retryBind(re);
				}
				else
				{
					loadData(re);
				}
			}
		};
		handler.postDelayed(run, 3000);
	}

	@Override
	public void fetchRemote() throws Exception {

		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "ptopBind");
		map.put("viIden", AppConfig.viIden);
		map.put("comId", AppConfig.comId);
		map.put("guestId", getOpenfireId());
		// The action time is sent in whole seconds.
		long actionTime = System.currentTimeMillis() / 1000;
		map.put("actionTime", "" + actionTime);

		// 服务器验证md5串生成方式:md5(comId + 用户ID)
		String myuidMd5 = Md5Util.md5Lower(AppConfig.comId + this.myuid);
		map.put("bindIden", myuidMd5);
		map.put("userPhoto", this.userPhoto);
		map.put("name", this.userName);
		map.put("tell", this.tell);
		map.put("qq", this.qq);
		map.put("email", this.email);
		map.put("otherText", this.otherText);

		executeRequest(map);

		// Saved only after executeRequest returns, so a failing status check, which throws, leaves
		// the stored binding unchanged.
		PrefUtil.putString(context, BIND_MYUID_KEY, this.myuid);
		PrefUtil.putString(context, BIND_MD5UID_KEY, myuidMd5);
	}

	@Override
	protected void analyseData(String data) throws JSONException {
		JSONObject json = new JSONObject(data);
		String chatArr = json.optString("chat");
		json.optString("type");
		logInfo("status:" + json.optString("status"));
		// The "chat" value is JSON array text of user objects, and each user is logged.
		if (chatArr != null && chatArr.length() > 0) {
			JSONArray jOb = new JSONArray(chatArr);
			for (int i = 0; i < jOb.length(); i++) {
				JSONObject user = (JSONObject) jOb.get(i);
				if (user != null) {
					printUserInfo(user);
				}
			}

		}
	}

	private void printUserInfo(JSONObject user) {
		String ptopid = "", openfireId = "", userPhoto = "", name = "", tell = "", email = "", qq = "", otherText = "", status = "";

		ptopid = user.optString("ptopid");
		openfireId = user.optString("openfireId") + "";
		userPhoto = user.optString("userPhoto") + "";
		name = user.optString("name") + "";
		tell = user.optString("tell") + "";
		email = user.optString("email") + "";
		qq = user.optString("qq") + "";
		otherText = user.optString("otherText") + "";
		status = user.optString("status") + "";
		logInfo(ptopid + "," + openfireId + ",user info:" + name + ","
				+ userPhoto + "," + tell + "," + email + "," + otherText);
	}

}
