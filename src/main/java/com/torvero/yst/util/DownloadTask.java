/*
 * Worker Runnable that downloads one image through ImageLoader, optionally rounds its corners or
 * compresses it, and sends the result to a Handler. The URL is marked pending for the whole
 * download. The message has what 0, with a null object when the download returned nothing.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class DownloadTask implements Runnable {
	final ImageLoader imageLoader;
	private final String url;
	private final Handler handler;
	private final String cacheKey;

	DownloadTask(ImageLoader imageLoader, String url, Handler handler,
			String cacheKey) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.handler = handler;
		this.cacheKey = cacheKey;
	}

	@Override
	public void run() {
		// end(url) sits in finally, so the pending mark is cleared even when the download throws;
		// in that case the exception escapes before sendMessage and no message is sent.
		imageLoader.pendingUrls.begin(url);
		Message msg = handler.obtainMessage();
		try {
			// Long URLs are logged by their last 80 characters only.
			if (url != null && url.length() > 80) {
				imageLoader.logDebug("       downing..."
						+ url.substring(url.length() - 80));
			} else {
				imageLoader.logDebug("       downing..." + url);
			}

			Bitmap bmp = imageLoader.downloadBitmap(url, cacheKey);
			if (bmp != null) {
				// Rounded corners take precedence; when roundCorner is positive, compression is
				// skipped.
				if (imageLoader.roundCorner > 0) {
					Bitmap bmpRad = BitmapProcessor.getInstance().toRoundCorner(bmp,
							imageLoader.roundCorner);
					// The original is recycled once a processed copy replaces it, so only msg.obj
					// may be used afterwards.
					bmp.recycle();
					msg.obj = bmpRad;
				} else if (imageLoader.compress) {
					Bitmap newBmp = BitmapProcessor.getInstance().compressBitmap(bmp);
					if (newBmp != null) {
						bmp.recycle();
						msg.obj = newBmp;
					} else {
						msg.obj = bmp;
					}
				} else {
					msg.obj = bmp;
				}
			} else {
				Logger.logError("____下载失败:" + url);
			}
		} finally {
			imageLoader.pendingUrls.end(url);
		}

		handler.sendMessage(msg);
	}
}
