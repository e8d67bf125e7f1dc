package com.ixnezo.net;

/** The reply handed to a ResultCallback: the envelope's status (never null) and the parsed data. */
public class ResponseResult<T> {

	public NetMessage status;
	public T data;

	public ResponseResult(NetMessage status, T data) {
		this.status = status;
		this.data = data;
	}
}
