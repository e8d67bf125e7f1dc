/*
 * Wraps a BitmapCallback so that every result is cached under the URL and a missing bitmap is
 * replaced by ImageLoader's default bitmap before the wrapped callback is called.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;

class DefaultImageCallback implements ImageLoader.BitmapCallback {
	final ImageLoader imageLoader;
	private final String url;
	private final ImageLoader.BitmapCallback callback;

	DefaultImageCallback(ImageLoader imageLoader, String url,
			ImageLoader.BitmapCallback callback) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			imageLoader.cacheBitmap(url, bitmap);
			callback.onLoaded(bitmap);
		} else {
			Bitmap defaultBmp = imageLoader.getDefaultBitmap();
			// With no default bitmap set, the wrapped callback receives null and nothing is
			// cached.
			if (defaultBmp == null) {
				Logger.logError("没定义默认图片哦!");
			} else {
				imageLoader.cacheBitmap(url, defaultBmp);
			}
			callback.onLoaded(defaultBmp);
		}
	}

}
