/*
 * Passes a parsed response body to the handler's parser, choosing the callback by the body's
 * runtime type. A JSONObject or JSONArray goes to onSuccess. A String goes to onFailure with a
 * JSONException saying the text is not JSON. Any other type goes to onFailure with a JSONException
 * naming its class.
 */
package com.torvero.yst.response;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseRunnable implements Runnable {
	final JsonResponseHandler handler;
	private final int statusCode;
	private final Header[] headers;
	private final Object response;

	JsonResponseRunnable(JsonResponseHandler handler, Object response,
			int statusCode, Header[] headers) {
		this.handler = handler;
		this.response = response;
		this.statusCode = statusCode;
		this.headers = headers;
	}

	@Override
	public void run() {
		if (this.response instanceof JSONObject) {
			this.handler.parser.onSuccess(this.statusCode, this.headers,
					(JSONObject) this.response);
		} else if (this.response instanceof JSONArray) {
			this.handler.parser.onSuccess(this.statusCode, this.headers,
					(JSONArray) this.response);
		} else if (this.response instanceof String) {
			this.handler.parser.onFailure(this.statusCode, this.headers,
					(String) this.response, new JSONException(
							"Response cannot be parsed as JSON data"));
		} else {
			// A null response also reaches this branch, where getClass() throws
			// NullPointerException instead of reporting a failure.
			this.handler.parser.onFailure(this.statusCode,
					this.headers,
					new JSONException("Unexpected response type "
							+ this.response.getClass().getName()),
					(JSONObject) null);
		}
	}
}
