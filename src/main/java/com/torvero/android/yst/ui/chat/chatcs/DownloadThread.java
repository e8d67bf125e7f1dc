/*
 * Runs FileDownloader.downloadFile for one URL and target path off the UI thread. Completion is
 * reported through a PlayDownloadListener that posts to the given Handler. An exception is logged,
 * and the thread then ends without sending any message.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;
import com.torvero.yst.util.Logger;

class DownloadThread extends Thread {

	final VoicePlayer owner;

	private final String url;
	private final String path;
	private final Handler handler;

	DownloadThread(VoicePlayer owner, String url, String path, Handler handler) {
		this.owner = owner;
		this.url = url;
		this.path = path;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			FileDownloader.downloadFile(url, path, new PlayDownloadListener(this, handler));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

}
