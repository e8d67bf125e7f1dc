package com.torvero.yst.chat2;

import org.json.JSONObject;

/**
 * Reads the chat's message bodies. Media go as JSON: {"image":{"fileName"}}, {"audio":{"fileName","times"}},
 * {"video":{"fileName","imgFile","times"}}; a position as {lat:x,lng:y}. Control messages are JSON with a "type"
 * (endSession, invite, transfer, refreshInfo, newChat, goods, order) or a bracketed status text such as "[在线]".
 */
public class MessageParser {

	public static boolean isJsonObject(String content) {
		return parse(content) != null;
	}

	public static boolean isImageMessage(String content) {
		return getPart(content, "image") != null;
	}

	public static boolean isAudioMessage(String content) {
		return getPart(content, "audio") != null;
	}

	public static boolean isVideoMessage(String content) {
		return getPart(content, "video") != null;
	}

	public static boolean isLocationMessage(String content) {
		JSONObject json = parse(content);
		return json != null && json.has("lat") && json.has("lng");
	}

	/** A control or status message, not shown as chat text. */
	public static boolean isOtherMessage(String content) {
		if (content == null) {
			return false;
		}
		String text = content.trim();
		if (text.startsWith("[") && text.endsWith("]")) {
			return true;
		}
		JSONObject json = parse(text);
		return json != null && json.has("type");
	}

	public static String getImageFileName(String content) {
		return getPartValue(content, "image", "fileName");
	}

	public static String getAudioFileName(String content) {
		return getPartValue(content, "audio", "fileName");
	}

	public static String getVideoFileName(String content) {
		return getPartValue(content, "video", "fileName");
	}

	public static String getAudioTimes(String content) {
		return getPartValue(content, "audio", "times");
	}

	public static String getVideoTimes(String content) {
		return getPartValue(content, "video", "times");
	}

	private static String getPartValue(String content, String part, String key) {
		JSONObject json = getPart(content, part);
		return json == null ? "" : json.optString(key, "");
	}

	private static JSONObject getPart(String content, String part) {
		JSONObject json = parse(content);
		return json == null ? null : json.optJSONObject(part);
	}

	private static JSONObject parse(String content) {
		if (content == null || !content.trim().startsWith("{")) {
			return null;
		}
		try {
			return new JSONObject(content.trim());
		} catch (Exception e) {
			return null;
		}
	}
}
