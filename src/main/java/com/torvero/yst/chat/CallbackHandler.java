/*
 * Delivers a RequestThread outcome to a ResultCallback: what 0 means success with "", and a
 * positive what means failure with msg.obj as the data.
 */
package com.torvero.yst.chat;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler
{
	private final BaseRemoteModel.ResultCallback callback;

	CallbackHandler(BaseRemoteModel.ResultCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (callback == null)
		{

		}
		else
		{
			if (msg.what > 0)
			{
				callback.onResult(false, msg.obj);
			}
			else
			{
				callback.onResult(true, "");
			}
		}
	}
}
