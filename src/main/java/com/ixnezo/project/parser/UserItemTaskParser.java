/*
 * Parses a single user-task reply into a UserItemTask with Gson, using the toString text of the
 * value passed to parse.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

/** 获取用户任务  返回单个任务bean */
class UserItemTaskParser extends BaseResultParser{


	public UserItemTaskParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseUserItemTask(t);
	}
	
	public UserItemTask parseUserItemTask(Object t){
		UserItemTask userTask = null;
		// Any failure, such as malformed JSON or a null t, is printed and leaves null.
		try {
			String param =t.toString();
			userTask=new Gson().fromJson(param, UserItemTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userTask;
	}
	
}
