/*
 * Reports a failed request to the ResponseParser held by its owning ResponseParseRunnable, after
 * the body has been parsed. Every branch calls onFailure, picking the overload by the parsed type
 * and passing along the request's original Throwable. ResponseParseRunnable creates it with the
 * parse result and posts it through the same parser.
 */
package com.torvero.yst.response;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ParsedResponseRunnable implements Runnable {
	final ResponseParseRunnable owner;
	private final int statusCode;
	private final Header[] headers;
	private final Object response;
	private final Throwable error;

	ParsedResponseRunnable(ResponseParseRunnable owner, Object response,
			int statusCode, Header[] headers, Throwable error) {
		this.owner = owner;
		this.response = response;
		this.statusCode = statusCode;
		this.headers = headers;
		this.error = error;
	}

	@Override
	public void run() {
		if (this.response instanceof JSONObject) {
			this.owner.handler.onFailure(this.statusCode, this.headers,
					this.error, (JSONObject) this.response);
		} else if (this.response instanceof JSONArray) {
			this.owner.handler.onFailure(this.statusCode, this.headers,
					this.error, (JSONArray) this.response);
		} else if (this.response instanceof String) {
			// This overload takes the response text before the Throwable, unlike the JSON
			// overloads above.
			this.owner.handler.onFailure(this.statusCode, this.headers,
					(String) this.response, this.error);
		} else {
			// For any other type the original error is replaced by a JSONException naming the
			// class; a null response throws NullPointerException at getClass().
			this.owner.handler.onFailure(this.statusCode,
					this.headers,
					new JSONException("Unexpected response type "
							+ this.response.getClass().getName()),
					(JSONObject) null);
		}
	}
}
