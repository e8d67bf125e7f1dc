package com.torvero.android.yst.ui.chat;

import android.util.Log;

import java.io.File;

import com.torvero.android.yst.ui.chat.chatcs.FileUploader;

/**
 * onUploadProgress works as a progress report: it passes errCode on as the send progress and
 * sets uploadInProgress true. onUploadComplete sets it back to false.
 */
class MediaPickerUploadListener implements FileUploader.UploadCallback {
    final ActivityChat chat;

    MediaPickerUploadListener(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onFileUploaded(final String fromUser, final String toUser, String text, File file) {
        this.chat.addNewMessage(fromUser, this.chat.toOpenfireId, toUser, 1, 1, 0, 1);
    }

    @Override
    public void onUploadComplete(String msgId, String fromUser, String toUser, File file, boolean success) {
        this.chat.uploadInProgress = false;
        Log.e("ichat", "msg:" + fromUser + "," + success);
        // The order is: send the message of an uploaded file, rename the local file by msgId, set
        // the failure flag from success, then redraw once.
        if (success) {
            this.chat.sendOrQueue(msgId, fromUser, false);
        }
        this.chat.renameLocalFile(msgId, fromUser, file);
        this.chat.markFailed(msgId, success);
        this.chat.unreadCount++;
        this.chat.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadProgress(String msgId, String toUser, File file2, int errCode) {
        this.chat.uploadInProgress = true;
        this.chat.logDebug("上传进度:" + errCode);
        this.chat.updateSendProgress(msgId, errCode);
        this.chat.chatAdapter.notifyDataSetChanged();
    }
}
