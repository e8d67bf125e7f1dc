/*
 * Gson type token for List<HelpGuide> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.HelpGuide;

import java.util.List;

@SuppressWarnings("serial")
class HelpGuideListApiToken extends TypeToken<List<HelpGuide>> {
	final UserApi api;

	HelpGuideListApiToken(UserApi userapi) {
		api = userapi;
	}
}
