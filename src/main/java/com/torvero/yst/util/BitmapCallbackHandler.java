/*
 * Handler that passes a loaded bitmap, or null when the message carries no object, to one
 * BitmapCallback on the handler's thread.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapCallbackHandler extends Handler {
	final ImageLoader imageLoader;
	private final ImageLoader.BitmapCallback callback;

	BitmapCallbackHandler(ImageLoader imageLoader, ImageLoader.BitmapCallback callback) {
		super();
		this.imageLoader = imageLoader;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only the object is checked, not msg.what; a non-null obj is cast to Bitmap.
		if (msg.obj != null) {
			callback.onLoaded((Bitmap) msg.obj);
		} else {
			callback.onLoaded(null);
		}
	}

}
