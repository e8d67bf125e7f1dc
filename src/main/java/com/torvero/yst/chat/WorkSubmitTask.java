/*
 * Sends one new work order per submitWork call. submitWork keeps the form values in fields and
 * starts loadData. fetchRemote reads those fields into the Works/add_works request along with the
 * visitor and company ids. Fields keep the last values between calls.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves a message for the service: a new work order with its title, text, attached image ids (aid, comma
 * separated), phone and e-mail (Works/add_works).
 */
public class WorkSubmitTask extends BaseRemoteModel {

	private String title, content, aid, tel, email;

	private WorkSubmitTask(Context context) {
		super(context, null, null);
	}

	/**
	 * Returns a new object each call, so separate submissions do not share field values.
	 */
	public static WorkSubmitTask getInstance(Context context) {
		return new WorkSubmitTask(context);
	}

	/**
	 * aid is passed on unchanged, so the caller joins several image ids with commas.
	 */
	public void submitWork(String title, String content, String aid, String tel, String email, ResultCallback callback) {
		this.title = title;
		this.content = content;
		this.aid = aid;
		this.tel = tel;
		this.email = email;
		loadData(callback);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> param = new HashMap<String, String>();
		param.put("promoterID", getOpenfireId());
		param.put("comID", AppConfig.comId);
		param.put("viIden", AppConfig.viIden);
		param.put("guestId", getOpenfireId());
		param.put("actionTime", (System.currentTimeMillis() / 1000) + "");
		param.put("title", title);
		param.put("content", content);
		param.put("aid", aid);
		param.put("tel", tel);
		param.put("email", email);
		// Every submission is marked as coming from the app.
		param.put("fromWhere", "app");
		sendRequest(param, ApiUrls.addWorksUrl);
	}
}
