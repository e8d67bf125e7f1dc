package com.ixnezo.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.nio.charset.Charset;

/**
 * Sends GET and POST requests to baseUrl + path and hands the replies to a NetRequest on the main
 * thread: start() before sending, onSuccess(body) for a 2xx reply or onError otherwise, then stop().
 */
public class HttpClient2 {

	private final Context context;
	private final String baseUrl;
	private final AsyncHttpClient client = new AsyncHttpClient();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public HttpClient2(Context context, String baseUrl) {
		this.context = context;
		this.baseUrl = baseUrl;
		client.setCookieStore(new PersistentCookieStore(context));
	}

	public void get(String path, RequestParams params, NetRequest<?> request) {
		send(false, path, params, request);
	}

	/** A form post, or multipart when a File was put into params. */
	public void post(String path, RequestParams params, NetRequest<?> request) {
		send(true, path, params, request);
	}

	private void send(final boolean post, final String path, final RequestParams params, final NetRequest<?> request) {
		Runnable sender = new Runnable() {
			@Override
			public void run() {
				request.start();
				ReplyHandler handler = new ReplyHandler(request);
				if (post) {
					client.post(context, baseUrl + path, params, handler);
				} else {
					client.get(context, baseUrl + path, params, handler);
				}
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			sender.run();
		} else {
			mainHandler.post(sender);
		}
	}

	/** Delivers loopj's callbacks on the main looper, whichever thread sent the request. */
	static class ReplyHandler extends AsyncHttpResponseHandler {

		private final NetRequest<?> request;

		ReplyHandler(NetRequest<?> request) {
			super(Looper.getMainLooper());
			this.request = request;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] body) {
			try {
				request.onSuccess(body == null ? "" : new String(body, Charset.forName("UTF-8")));
			} finally {
				request.stop();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
			try {
				request.onError(error, "" + statusCode);
			} finally {
				request.stop();
			}
		}
	}
}
