/*
 * Relays download events from FileDownloader to a Handler as messages: what 0 carries the saved
 * path, and what 1 carries the error text, with both error kinds logged first. Progress and
 * connecting events are dropped. DownloadHandler reads these two codes.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;
import com.torvero.yst.util.Logger;

class DownloadCallback implements FileDownloader.DownloadListener {
    final DownloadThread thread;
    private final Handler handler;

    DownloadCallback(DownloadThread downloadThread, Handler handler) {
        this.thread = downloadThread;
        this.handler = handler;
    }

    @Override
    public void onComplete(String filePath) {
        // sendMessage queues the result for the handler's thread, so the UI work in
        // DownloadHandler runs there and not on the download thread.
        this.handler.sendMessage(this.handler.obtainMessage(0, filePath));
    }

    @Override
    public void onProgress(String url, int progress) {
    }

    @Override
    public void onError(String errMsg) {
        Logger.logError(errMsg);
        this.handler.sendMessage(this.handler.obtainMessage(1, errMsg));
    }

    @Override
    public void onFailure(String errMsg) {
        Logger.logError(errMsg);
        this.handler.sendMessage(this.handler.obtainMessage(1, errMsg));
    }

    @Override
    public void onConnecting(String url) {

    }
}
