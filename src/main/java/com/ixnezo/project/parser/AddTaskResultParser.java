/*
 * Reads the add-task success reply into a ResultAddTask by passing the value's toString text to
 * Gson, and the toasts and loading dialog follow the flags given to BaseResultParser.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultAddTask;

/** 获取添加任务返回字符串 */
class AddTaskResultParser extends BaseResultParser{



	public AddTaskResultParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseAddTaskResult(t);
	}
	
	/**添加任务的成功返回*/
	public ResultAddTask parseAddTaskResult(Object t){
		ResultAddTask taskResult = null;
		// Failures are printed and not rethrown, so callers get null for bad or null input.
		try {
			String param =t.toString();
			taskResult=new Gson().fromJson(param, ResultAddTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return taskResult;
	}
	
}
