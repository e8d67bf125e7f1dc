/*
 * Receives the result of a file download on the thread it was created on: code 0 opens the
 * downloaded file through ChatAdapter, and code 1 shows a failure toast. It opens the path it was
 * built with and ignores the message payload.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.os.Handler;
import android.os.Message;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.util.ToastUtils;

import java.io.File;

class DownloadHandler extends Handler {
    final ChatAdapter adapter;
    private final String filePath;

    DownloadHandler(ChatAdapter chatAdapter, String str) {
        this.adapter = chatAdapter;
        this.filePath = str;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            try {
                // Errors while opening the file are only logged; no toast is shown for them.
                ChatAdapter.openDownloadedFile(this.adapter, new File(this.filePath));
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (msg.what == 1) {
            ToastUtils.showToast(this.adapter.context, this.adapter.context.getResources().getString(ResourceUtils.getStringId(this.adapter.context, "yst_download_failed")));
        }
    }
}
