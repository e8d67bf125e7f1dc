/*
 * Thin helpers over org.json that parse strings into objects or arrays and test whether a key
 * holds a value.
 */
package com.torvero.android.yst.ui.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	/**
	 * 解析JSON对象，并获取其中的某一个属性对应的值
	 * @param jsonStr JSON对象字符串
	 * @param key 待获取属性值的属性名
	 */
	public static Object optValue(String jsonStr, String key)
			throws JSONException {
		JSONObject jobj = parseObject(jsonStr);
		// opt returns null for a missing key instead of throwing, but a malformed string still
		// throws JSONException.
		return jobj.opt(key);
	}
	
	public static JSONArray parseArray(String jsonStr) throws JSONException {
		return new JSONArray(jsonStr);
	}
	
	public static JSONObject parseObject(String jsonStr) throws JSONException {
		return new JSONObject(jsonStr);
	}
	
	/**
	 * Behaves the same as parseArray.
	 */
	public static JSONArray parseJsonArray(String jarr) throws JSONException {
		return new JSONArray(jarr);
	}
	
	/**
	 * A key counts as present only if it exists and its string form is not "null" in any letter
	 * case, so a JSON null is treated as absent.
	 */
	public static boolean hasValue(JSONObject jobj, String key) throws JSONException {
		boolean result = false;
		if (jobj.has(key)) {
			String chk = jobj.getString(key);
			if (!chk.equalsIgnoreCase("null")) {
				result = true;
			}
		}
		return result;
	}
}
