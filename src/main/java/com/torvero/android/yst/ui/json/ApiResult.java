/*
 * Serializable result holder with a success flag, a message and an extras map that is created on
 * first use.
 */
package com.torvero.android.yst.ui.json;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ApiResult implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private boolean success;
	private String message;
	private Map<String, Object> extras;

	/**
	 * success defaults to false and the message to an empty string; extras stays null until it is
	 * first needed.
	 */
	public ApiResult() {
		message = "";
	}
	
	/**
	 * Leaves success false. A null extras is replaced on the next getExtras or putExtra call.
	 */
	public ApiResult(String msg, Map<String, Object> extras) {
		this.message = msg;
		this.extras = extras;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Never returns null. A missing map is created and kept, so changes made to the returned map
	 * persist.
	 */
	public Map<String, Object> getExtras() {
		if (extras == null) {
			extras = new HashMap<String, Object>();
		}
		return extras;
	}

	public void setExtras(Map<String, Object> extras) {
		this.extras = extras;
	}

	public void putExtra(String key, Object extra) {
		if (extras == null) {
			extras = new HashMap<String, Object>();
		}
		extras.put(key, extra);
	}
}
