package com.ixnezo.net;

/** The status part of a reply: success flag, message to show, and error details for the log. */
public class NetMessage {

	public boolean success;
	public String msg;
	public String errorDesc;
	public String errorDetail;
}
