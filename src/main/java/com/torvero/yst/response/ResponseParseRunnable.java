/*
 * Parses a raw response body with the ResponseParser, then posts the outcome back through that
 * parser's post method. A successful parse posts a ParsedResponseRunnable carrying the parsed
 * object and the original error. A JSONException posts a ResponseErrorRunnable instead.
 */
package com.torvero.yst.response;

import org.apache.http.Header;
import org.json.JSONException;

class ResponseParseRunnable implements Runnable {
	final ResponseParser handler;
	private final int statusCode;
	private final Header[] headers;
	private final byte[] responseBody;
	private final Throwable error;

	ResponseParseRunnable(ResponseParser handler, byte[] responseBody,
			int statusCode, Header[] headers, Throwable error) {
		this.handler = handler;
		this.responseBody = responseBody;
		this.statusCode = statusCode;
		this.headers = headers;
		this.error = error;
	}

	@Override
	public void run() {
		try {
			// Only JSONException is caught, so any other exception from parse leaves run without
			// anything being posted.
			Object parsedResponse = this.handler.parse(this.responseBody);

			this.handler.post(new ParsedResponseRunnable(this, parsedResponse,
					this.statusCode, this.headers, this.error));
		} catch (JSONException e) {
			this.handler.post(new ResponseErrorRunnable(this,
					this.statusCode, this.headers, e));
		}
	}
}
