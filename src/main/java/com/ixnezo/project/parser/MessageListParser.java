/*
 * Parses the message list into List<Message> with Gson, after caching the reply text under the
 * current account id.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Message;

import java.util.List;

/**解析消息列表*/
class MessageListParser extends BaseResultParser{

	private final UserApi api;

	public MessageListParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		this.api = api;
	}

	@Override
	public Object parse(Object t) {
		return parseMessageList(t);
	}
	
	/**解析消息列表*/
	public List<Message> parseMessageList(Object t){
		List<Message> list = null;
		try {
			// Unlike the car-list parsers there is no emptiness check here, so an empty reply is
			// also handed to putCache.
			String param = t.toString();
			// Kept per account for the offline list (getCachedMessages).
			api.putCache("getMessageList", api.getAccountId(), param);
			// A failure while caching also skips parsing, since both steps sit in one try.
			list = new Gson().fromJson(param,new MessageTypeToken().getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
