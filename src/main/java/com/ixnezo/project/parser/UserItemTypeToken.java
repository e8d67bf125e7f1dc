/*
 * Gson token for List<UserItemTask> that also stores the UserApi given to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

/**用户任务列表的类型*/
class UserItemTypeToken extends TypeToken<List<UserItemTask>>{
	final UserApi api;

	UserItemTypeToken(UserApi userapi) {
		api = userapi;
	}
}
