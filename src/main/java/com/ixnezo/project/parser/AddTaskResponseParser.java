/*
 * Builds a ResultAddTask from the add-task reply by turning the incoming value into text with
 * toString and reading it with Gson, while BaseResultParser handles the flags and the loading
 * dialog.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultAddTask;

/**添加任务,获取后台返回参数*/
class AddTaskResponseParser extends BaseResultParser{

	public AddTaskResponseParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseAddTaskResult(t);
	}
	
	/**添加任务时返回结果的解析*/
	public ResultAddTask parseAddTaskResult(Object t){
		ResultAddTask taskResult = null;
		// A null t, malformed JSON or a type mismatch is printed and yields null instead of an
		// exception.
		try {
			String param =t.toString();
			taskResult=new Gson().fromJson(param, ResultAddTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return taskResult;
	}
	
}
