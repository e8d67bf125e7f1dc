/*
 * Delivers a JSON parse failure to the parser of a JsonResponseHandler, passing the status code,
 * headers and exception along with a null JSONObject body. All values are captured at
 * construction, so run needs no further input when it executes.
 */
package com.torvero.yst.response;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonErrorRunnable implements Runnable {
	final JsonResponseHandler handler;
	private final JSONException error;
	private final int statusCode;
	private final Header[] headers;

	JsonErrorRunnable(JsonResponseHandler handler, int statusCode,
			Header[] headers, JSONException error) {
		this.handler = handler;
		this.statusCode = statusCode;
		this.headers = headers;
		this.error = error;
	}

	@Override
	public void run() {
		this.handler.parser.onFailure(this.statusCode, this.headers,
				this.error, (JSONObject) null);
	}
}
