/*
 * Gson type token for List<Message> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Message;

import java.util.List;

@SuppressWarnings("serial")
class MessageListToken extends TypeToken<List<Message>> {
	final UserApi api;

	MessageListToken(UserApi userapi) {
		api = userapi;
	}
}
