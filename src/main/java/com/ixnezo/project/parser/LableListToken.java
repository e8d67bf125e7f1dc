/*
 * TypeToken subclass giving Gson List<ResultLable> with its element type; it stores the creating
 * parser.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.ResultLable;

import java.util.List;

@SuppressWarnings("serial")
class LableListToken extends TypeToken<List<ResultLable>> {
	final LableListParser parser;

	LableListToken(LableListParser lableListParser) {
		parser = lableListParser;
	}
}
