/*
 * Runs a FileDownloader download of a URL to a file path off the calling thread, reporting through
 * a DownloadCallback to the given handler.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;
import com.torvero.yst.util.Logger;

class DownloadThread extends Thread {
    final ChatAdapter adapter;
    private final Handler handler;
    private final String url;
    private final String filePath;

    DownloadThread(ChatAdapter chatAdapter, String str, String str2, Handler handler) {
        this.adapter = chatAdapter;
        this.url = str;
        this.filePath = str2;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            FileDownloader.downloadFile(this.url, this.filePath, new DownloadCallback(this,handler));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
