/*
 * Runs a model's fetchRemote off the calling thread with busy set, then posts message 0 on success
 * or message 1 carrying a short message on failure.
 */
package com.torvero.yst.chat;

import android.os.Handler;

class RequestThread extends Thread
{
	final BaseRemoteModel owner;
	private final Handler handler;

	RequestThread(BaseRemoteModel owner, Handler handler)
	{
		this.owner = owner;
		this.handler = handler;
	}

	public void run()
	{
		try
		{
			owner.busy = true;
			owner.fetchRemote();
			handler.sendEmptyMessage(0);
		}
		catch (Exception e)
		{
			owner.logException(e);
			// The exception text is matched by substring in this order to choose the message; for
			// example, text containing "timed out" gives the timeout message. Unmatched text is
			// sent as it is.
			String text = "" + e;
			if (e == null)
		    {
		    	text = "未知异常";
		    }
		    else if (text.indexOf("timed out") >= 0)
		    {
		      text = "连接服务器超时!";
		    }
		    else if (text.indexOf("Timeout") >= 0)
		    {
		    	text = "连接服务器超时!";
		    }
		    else if (text.indexOf("refused") >= 0)
		    {
		    	text = "连接服务器异常!";
		    }
		    else if (text.indexOf("No route") >= 0)
		    {
		    	text = "网络异常!";
		    }
		    else if (text.indexOf("network") >= 0)
		    {
		    	text = "网络异常!";
		    }
		    else if (text.indexOf("网络") >= 0)
		    {
		    	text = "网络异常!";
		    }
		    owner.reportError(text, "" + e);
		    handler.sendMessage(handler.obtainMessage(1, text));
		}
		finally
		{
			owner.busy = false;
		}
	}
}
