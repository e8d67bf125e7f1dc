/*
 * Reads one XMPP stanza with a pull parser and, only if its root element is <message>, fills
 * result with from, to, id, type, body, thread and stamp, all defaulting to "". Parsing stops at
 * once on any other root, leaving result null. A caller must call parse before reading result.
 */
package com.torvero.yst.chat2;

import android.util.Xml;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads one stanza's XML. For a message, result holds from, to, id, type, body, thread and stamp (a delay stamp,
 * when the server held the message); for any other stanza result stays null.
 */
class XmppMessageParser {

	private final String xml;
	/**
	 * Null until a message root is seen, and stays null for other stanzas or if parse throws
	 * before the root.
	 */
	JSONObject result;

	XmppMessageParser(String xml) {
		this.xml = xml;
	}

	void parse() throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		String text = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				// Depth 1 is the root element. A root that is not a message ends parsing
				// immediately.
				if (parser.getDepth() == 1) {
					if (!"message".equals(name)) {
						return;
					}
					result = new JSONObject();
					result.put("from", value(parser.getAttributeValue(null, "from")));
					result.put("to", value(parser.getAttributeValue(null, "to")));
					result.put("id", value(parser.getAttributeValue(null, "id")));
					String type = parser.getAttributeValue(null, "type");
					// A message with no type attribute is recorded as "normal".
					result.put("type", type == null ? "normal" : type);
					result.put("body", "");
					result.put("thread", "");
					result.put("stamp", "");
				} else if (("delay".equals(name) || "x".equals(name)) && parser.getAttributeValue(null, "stamp") != null) {
					result.put("stamp", parser.getAttributeValue(null, "stamp"));
				}
				// Text collection restarts at every opening tag, so only text after the latest
				// start tag is gathered.
				text = "";
			} else if (event == XmlPullParser.TEXT && text != null) {
				text += parser.getText();
			} else if (event == XmlPullParser.END_TAG) {
				// Only direct children of the message (depth 2) are taken, so
				// <message><body>hi</body></message> gives body "hi", while a deeper element named
				// body is ignored.
				if (parser.getDepth() == 2 && ("body".equals(parser.getName()) || "thread".equals(parser.getName()))) {
					result.put(parser.getName(), text == null ? "" : text);
				}
				// Reset to null so that text between elements is not collected until the next
				// start tag.
				text = null;
			}
		}
	}

	private static String value(String s) {
		return s == null ? "" : s;
	}
}
