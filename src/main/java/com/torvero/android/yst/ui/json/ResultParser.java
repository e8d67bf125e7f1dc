/*
 * Parses a JSON object, or its string form, into an ApiResult.
 */
package com.torvero.android.yst.ui.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResultParser {
	
	ApiResult parse(JSONObject jobj) throws JSONException;
	
	ApiResult parse(String json) throws JSONException;
}
