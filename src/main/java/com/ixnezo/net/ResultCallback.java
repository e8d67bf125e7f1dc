package com.ixnezo.net;

/**
 * Receives the outcome of one request: onStart before it is sent, finish once with the parsed
 * reply, failures included (status.success false, data null).
 */
public interface ResultCallback<T> {

	void onStart();

	void finish(ResponseResult<T> result);
}
