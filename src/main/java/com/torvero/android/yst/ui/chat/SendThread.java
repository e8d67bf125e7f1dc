/*
 * Runs FileDownloader.downloadFile on a background thread, and reports through a
 * SendThreadCallback that posts to the given Handler. An exception thrown by downloadFile is only
 * logged here, and this thread posts nothing for it.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;
import com.torvero.yst.util.Logger;

class SendThread extends Thread {
    private final Handler handler;
    private final String params;
    private final String url;
    final ActivityChat chat;

    SendThread(ActivityChat chat, String url, String param, Handler handler) {
        this.chat = chat;
        this.url = url;
        this.params = param;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            FileDownloader.downloadFile(url, params, new SendThreadCallback(this, handler));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
