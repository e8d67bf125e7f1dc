/*
 * Downloads one image URL to its cache path on a background thread and reports to an
 * ImageLoadHandler.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.os.Handler;

import com.torvero.yst.util.FileDownloader;
import com.torvero.yst.util.Logger;

class ImageDownloadThread extends Thread {
    private final Handler handler;
    private final String url;
    private final String filePath;

    ImageDownloadThread(String url, String filePath, Handler handler) {
        this.url = url;
        this.filePath = filePath;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // begin is paired with end in the finally block, so the URL is released from
            // loadingUrls even when the download throws.
            ChatImageHelper.loadingUrls.begin(url);
            FileDownloader.downloadFile(this.url, this.filePath, new ImageDownloadCallback(this,handler));
        } catch (Exception e) {
            Logger.logException(e);
            // A thrown exception becomes a what 1 message, so the handler still calls its
            // listener, with the exception text as payload.
            this.handler.sendMessage(this.handler.obtainMessage(1, "" + e));
        } finally {
            ChatImageHelper.loadingUrls.end(this.url);
        }
    }
}
