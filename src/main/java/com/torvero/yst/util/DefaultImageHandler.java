/*
 * Handler that treats only what 0 with a non-null object as a loaded bitmap; every other message,
 * including an error message of what 1, gets the default bitmap, which is also cached under the
 * URL.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class DefaultImageHandler extends Handler {
	final ImageLoader imageLoader;
	private final ImageLoader.BitmapCallback callback;
	private final String url;

	DefaultImageHandler(ImageLoader imageLoader, ImageLoader.BitmapCallback callback,
			String url) {
		super();
		this.imageLoader = imageLoader;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null && msg.what == 0) {
			callback.onLoaded((Bitmap) msg.obj);
		} else {
			Bitmap defaultBmp = imageLoader.getDefaultBitmap();
			if (defaultBmp == null) {
				Logger.logError("没定义默认图片哦!");
			} else {
				imageLoader.cacheBitmap(url, defaultBmp);
			}
			callback.onLoaded(defaultBmp);
		}
	}

}
