/*
 * Forwards image download results to a Handler: what 0 with the saved path on completion, and what
 * 1 with the error text on error or failure, matching the codes ImageLoadHandler checks. Progress
 * and connecting events are ignored, and nothing is logged here.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;

class ImageDownloadCallback implements FileDownloader.DownloadListener {
    final ImageDownloadThread thread;
    private final Handler handler;

    ImageDownloadCallback(ImageDownloadThread imageDownloadThread, Handler handler) {
        this.thread = imageDownloadThread;
        this.handler = handler;
    }

    @Override
    public void onComplete(String filePath) {
        this.handler.sendMessage(this.handler.obtainMessage(0, filePath));
    }

    @Override
    public void onProgress(String url, int progress) {
    }

    @Override
    public void onError(String errMsg) {
        this.handler.sendMessage(this.handler.obtainMessage(1, errMsg));
    }

    @Override
    public void onFailure(String errMsg) {
        this.handler.sendMessage(this.handler.obtainMessage(1, errMsg));
    }

    @Override
    public void onConnecting(String url) {

    }
}
