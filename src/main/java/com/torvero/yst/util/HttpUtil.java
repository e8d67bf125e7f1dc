/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection and returns the response
 * body as UTF-8 text. post and request both build a body and go through send. All three entry
 * points open the connection with timeouts and finish in read, which drains the stream,
 * disconnects and throws for status 400 and above. These calls block, so they must run off the
 * main thread.
 */
package com.torvero.yst.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Synchronous HTTP calls; each returns the response body and throws on an IO error.
 */
public class HttpUtil {

	/** Logs each request and its answer when true. */
	public static boolean enabled = false;

	/**
	 * In milliseconds, applied to both connecting and reading: 15 seconds each.
	 */
	private static final int TIMEOUT = 15000;

	/** Form POST (UTF-8). */
	public static String post(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Pairs are joined with '&', in the map's iteration order.
			if (body.length() > 0) {
				body.append('&');
			}
			// Keys and values are URL-encoded in UTF-8, and a null value is sent as an empty one.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		return send(url, "application/x-www-form-urlencoded; charset=UTF-8", body.toString());
	}

	/** POST of a raw body. */
	public static String request(String url, String rawBody) throws Exception {
		return send(url, "text/plain; charset=UTF-8", rawBody);
	}

	/**
	 * No method is set, so HttpURLConnection's default GET is used.
	 */
	public static String get(String url) throws Exception {
		HttpURLConnection connection = open(url);
		return read(connection);
	}

	private static String send(String url, String contentType, String body) throws Exception {
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		OutputStream out = connection.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// Logged after the body has been written, so a failed write is never logged.
		if (enabled) {
			Logger.logDebug("HttpUtil>>> " + url + " " + body);
		}
		return read(connection);
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws Exception {
		// Reading the status code waits for the server's response.
		int code = connection.getResponseCode();
		// For 400 and above the error stream holds the body. It may be null, in which case the
		// result is "".
		InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			if (in != null) {
				byte[] buffer = new byte[4096];
				// The loop stops at end of stream, when read returns -1.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
		} finally {
			if (in != null) {
				in.close();
			}
			// Disconnected in finally, so the connection is released even when reading fails.
			connection.disconnect();
		}
		String result = out.toString("UTF-8");
		if (enabled) {
			Logger.logDebug("HttpUtil<<< " + code + " " + result);
		}
		// The body is logged before this check. A 404 with body "x" throws "HTTP 404: x".
		if (code >= 400) {
			throw new Exception("HTTP " + code + ": " + result);
		}
		return result;
	}
}
