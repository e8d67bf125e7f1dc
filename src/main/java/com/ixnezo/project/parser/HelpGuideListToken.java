/*
 * TypeToken subclass that gives Gson List<HelpGuide> with its element type; it keeps the
 * HelpGuideListParser that created it.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.HelpGuide;

import java.util.List;

@SuppressWarnings("serial")
class HelpGuideListToken extends TypeToken<List<HelpGuide>> {
	final HelpGuideListParser parser;

	HelpGuideListToken(HelpGuideListParser helpGuideListParser) {
		parser = helpGuideListParser;
	}
}
