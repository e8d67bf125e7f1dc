/*
 * Reports a robot chat session to the mobile API: its start, its end, a rating and each saved
 * message. Each is an asynchronous post on one shared AsyncHttpClient with its own response
 * handler. The session is tied together by the global AppConfig.conversationId, which
 * RobotStartHandler fills from the start reply. reportEnd and saveMessage send that id back, so
 * they carry the current id only after the start reply has arrived. startTime is fixed at
 * construction and sent with both the start and the end report.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.torvero.yst.util.PrefUtil;

/** 机器人客服统计接口
 */
public class RobotStatistics {
	private AsyncHttpClient httpClient = new AsyncHttpClient();
	/**
	 * Package-visible so EvaluateHandler can show its toast with this context.
	 */
	Context context;
	private String startTime = "";

	public RobotStatistics(Context context, String startTime) {
		this.context = context;
		this.startTime = startTime;
	}

	/**
	 * 访客开始咨询
	 */
	public void reportStart() {
		RequestParams params = new RequestParams();
		params.put("action", "putRobotStatistics");
		params.put("viIden", AppConfig.viIden);
		params.put("comId", PrefUtil.getString(context, "robot_comId", ""));
		params.put("source", "appa");
		params.put("startTime", startTime);
		// The start record is posted with evaluate "2", the same value for which EvaluateHandler
		// skips its thank-you toast.
		params.put("evaluate", "2");
		params.put("v_id", AppConfig.visitorId);

		httpClient.post(ApiUrls.mobileApiUrl, params,
				new RobotStartHandler(this));

	}

	/**
	 * 访客结束咨询
	 */
	public void reportEnd(String evaluate) {
		RequestParams params = new RequestParams();
		params.put("action", "putRobotStatistics");
		params.put("viIden", AppConfig.viIden);
		params.put("comId", PrefUtil.getString(context, "robot_comId", ""));
		params.put("source", "appa");
		// The end time is in seconds, while saveMessage and reportEvaluate send actionTime in
		// milliseconds.
		params.put("endTime", ""+System.currentTimeMillis()/1000);
		params.put("evaluate", evaluate);
		params.put("v_id", AppConfig.visitorId);
		params.put("id", AppConfig.conversationId);
		params.put("startTime", startTime);
		
		Log.e("chatdebug", ApiUrls.mobileApiUrl+params.toString());
		
		httpClient.post(ApiUrls.mobileApiUrl, params,
				new RobotEndHandler(this));
	}
	
	/**
	 * 保存消息
	 */
	public void saveMessage(String message, String from, String to, String type) {
		RequestParams params = new RequestParams();
		params.put("action", "saveRobotMsg");
		params.put("msg", message);
		params.put("comId", PrefUtil.getString(context, "robot_comId", ""));
		params.put("actionTime", ""+System.currentTimeMillis());
		params.put("sender", from);
		params.put("receiver", to);
		params.put("event", type);
		params.put("conversation_id", AppConfig.conversationId);

		Log.e("chatdebug", "save:"+ApiUrls.mobileApiUrl+params.toString());
		
		httpClient.post(ApiUrls.mobileApiUrl, params,
				new SaveMsgHandler(this));
	}

	// 评价
	public void reportEvaluate(String evaluate) {
		RequestParams params = new RequestParams();
		params.put("action", "putRobotStatistics");
		params.put("viIden", AppConfig.viIden);
		params.put("comId", PrefUtil.getString(context, "robot_comId", ""));
		params.put("source", "appa");
		params.put("evaluate", evaluate);
		params.put("actionTime", System.currentTimeMillis()+"");
		params.put("v_id", AppConfig.visitorId);
		Log.e("chatdebug", ApiUrls.mobileApiUrl+params.toString());
		
		httpClient.post(ApiUrls.mobileApiUrl, params,
				new EvaluateHandler(this, evaluate));
	}

}
