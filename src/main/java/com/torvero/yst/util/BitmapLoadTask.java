/*
 * Runnable that reads a local image through ImageLoader, caches it when the read succeeds, and
 * reports the result to a Handler. It sends what 0 with the bitmap, which may be null, or what 1
 * with the exception message.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapLoadTask implements Runnable {
	final ImageLoader imageLoader;
	private final String url;
	private final String cacheKey;
	private final Handler handler;

	BitmapLoadTask(ImageLoader imageLoader, String url, String cacheKey,
			Handler handler) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.cacheKey = cacheKey;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Bitmap bmp = imageLoader.loadLocalBitmap(url);
			if (bmp != null) {
				imageLoader.cacheBitmap(cacheKey, bmp);
			}

			// A null bitmap is still sent as what 0 with no object, so the receiving handler
			// decides how to treat a missing image.
			Message msgBmp = handler.obtainMessage(0, bmp);
			handler.sendMessage(msgBmp);
		} catch (Exception e) {
			imageLoader.logException(e);
			Message msgErr = handler.obtainMessage(1, e.getMessage());
			handler.sendMessage(msgErr);
		}
	}
}
