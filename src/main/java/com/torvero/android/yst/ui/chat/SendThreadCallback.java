/*
 * Forwards download outcomes to a Handler. Completion, failure and error each post a message with
 * what 0 and the text as obj, so the receiver can tell them apart only by that text. Connecting
 * and progress events post nothing.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;
import com.torvero.yst.util.Logger;

class SendThreadCallback implements FileDownloader.DownloadListener {
    private final Handler handler;
    final SendThread sendThread;

    SendThreadCallback(SendThread sendThread, Handler handler) {
        this.sendThread = sendThread;
        this.handler = handler;
    }

    @Override
    public void onConnecting(String fileUrl) {
    }

    @Override
    public void onFailure(String reason) {
        Logger.logError(reason);
        // obtainMessage reuses a pooled Message, setting what to 0 and obj to reason.
        this.handler.sendMessage(this.handler.obtainMessage(0, reason));
    }

    @Override
    public void onError(String errMsg) {
        Logger.logError(errMsg);
        this.handler.sendMessage(this.handler.obtainMessage(0, errMsg));
    }

    @Override
    public void onProgress(String fileUrl, int progress) {
    }

    @Override
    public void onComplete(String result) {
        // On success obj carries the downloaded result text instead of an error string.
        this.handler.sendMessage(this.handler.obtainMessage(0, result));
    }
}
