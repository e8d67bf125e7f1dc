/*
 * Bridges FileDownloader to a Handler: on completion it posts a message with what 0 and the path
 * as obj, which PlayHandler turns into local playback. The other four callbacks are empty, so
 * errors and failures send nothing and no playback follows.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;

class PlayDownloadListener implements FileDownloader.DownloadListener {

	final DownloadThread owner;

	private final Handler handler;

	PlayDownloadListener(DownloadThread owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void onComplete(String path) {
		handler.sendMessage(handler.obtainMessage(0, path));
	}

	@Override
	public void onConnecting(String url) {

	}

	@Override
	public void onError(String path) {

	}

	@Override
	public void onProgress(String url, int progress) {

	}

	@Override
	public void onFailure(String error) {

	}

}
