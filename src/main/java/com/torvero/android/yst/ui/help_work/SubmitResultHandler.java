/*
 * Captures one submission's name, path, type, key and value when it is built, and on any message
 * passes them to the activity's sendWork; the message's content is never read.
 */
package com.torvero.android.yst.ui.help_work;

import android.os.Handler;
import android.os.Message;

class SubmitResultHandler extends Handler{
	final ActivityAddWork activity;
	private final String name;
	private final String path;
	private final String type;

	private final String key;
	private final String value;

	SubmitResultHandler(ActivityAddWork activity, String name, String path,  String type, String key, String value) {
		super();
		this.activity = activity;
		this.name = name;
		this.path = path;

		this.type = type;
		this.key = key;
		this.value = value;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.sendWork(name,path,type,key,value);
	}
}
