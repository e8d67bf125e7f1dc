package com.ixnezo.net;

/**
 * One request's reply handling: splits the body into status and data, lets the subclass parse the
 * data, and hands the result to the callback. HttpClient2 calls start() before sending, then
 * onSuccess or onError, then stop().
 */
public abstract class NetRequest<T> {

	protected ResultCallback<T> callback;

	public NetRequest(ResultCallback<T> callback) {
		this.callback = callback;
	}

	public void start() {
		if (callback != null) {
			callback.onStart();
		}
	}

	public void stop() {
	}

	public abstract NetMessage parseBaseMessage(String body);

	public abstract Object parseData(String body);

	/** Turns the reply's data into the callback's type; parsers override this or parseResponse. */
	public Object parse(Object info) {
		return parseResponse(info);
	}

	public Object parseResponse(Object info) {
		return null;
	}

	@SuppressWarnings("unchecked")
	public void onSuccess(String body) {
		NetMessage message = parseBaseMessage(body);
		Object data = message.success ? parse(parseData(body)) : null;
		deliver(new ResponseResult<T>(message, (T) data));
	}

	public void onError(Throwable ex, String message) {
		NetMessage status = new NetMessage();
		status.success = false;
		status.msg = message;
		status.errorDetail = String.valueOf(ex);
		deliver(new ResponseResult<T>(status, null));
	}

	private void deliver(ResponseResult<T> result) {
		if (callback != null) {
			callback.finish(result);
		}
	}
}
