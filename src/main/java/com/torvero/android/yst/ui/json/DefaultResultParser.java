/*
 * Turns a JSON object into an ApiResult from its RESULT and ERROR fields. ERROR is read last, so
 * it takes precedence.
 */
package com.torvero.android.yst.ui.json;

import org.json.JSONException;
import org.json.JSONObject;

class DefaultResultParser implements ResultParser {

	@Override
	public ApiResult parse(JSONObject jobj) throws JSONException {
		
		ApiResult result = new ApiResult();
		
		if (JsonUtils.hasValue(jobj, "RESULT")) {
			String temp = jobj.getString(("RESULT"));
			if (temp != null && temp.length() > 0) {
				result.setSuccess(true);
				result.setMessage(temp);
			}
		}
		
		// A non-empty ERROR sets failure and replaces the message, and an empty ERROR marks
		// success. RESULT "ok" with ERROR "bad" yields false and "bad". With neither field, the
		// result is false with an empty message.
		if (JsonUtils.hasValue(jobj, "ERROR")) {
			String temp = jobj.getString("ERROR");
			if (temp == null || temp.length() == 0) {
				result.setSuccess(true);
			} else {
				result.setSuccess(false);
				result.setMessage(temp);
			}
		}
		return result;
	}
	
	@Override
	public ApiResult parse(String json) throws JSONException {
		JSONObject jobj = new JSONObject(json);
		return parse(jobj);
	}
}
