/*
 * TypeToken subclass that lets Gson build a List<DesignateTaskInfo> rather than a raw List; it
 * holds the parser that made it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.DesignateTaskInfo;

import java.util.List;

@SuppressWarnings("serial")
class DesignateTaskListToken extends TypeToken<List<DesignateTaskInfo>> {
	final DesignateTaskListParser parser;

	DesignateTaskListToken(DesignateTaskListParser designateTaskListParser) {
		parser = designateTaskListParser;
	}
}
