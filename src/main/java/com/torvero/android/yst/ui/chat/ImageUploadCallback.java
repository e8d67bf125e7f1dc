/*
 * Tracks an image upload for one local message id. The first callback adds an outgoing message
 * entry, and progress updates that message. Completion sends or queues the image id, updates the
 * message, renames the local file, marks the result and redraws the list.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.ui.chat.chatcs.FileUploader;

import java.io.File;

class ImageUploadCallback implements FileUploader.UploadCallback {
    final ActivityChat activity;
    private final String messageId;

    ImageUploadCallback(ActivityChat activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onFileUploaded(String openfireId, String fileId, String str, File file) {
        // The message is added with the id of the uploaded file; the 0 sits where voice callbacks
        // pass their length or type value.
        activity.addNewMessage(openfireId, activity.toOpenfireId, fileId, 1,
                1, 0, 1);
    }

    @Override
    public void onUploadComplete(String openfireId, String imageId, String str,
            File file, boolean result) {
        activity.uploadInProgress = false;
        // messageId names the local message in every call, while imageId is the id reported by the
        // upload.
        activity.sendOrQueue(messageId, imageId, false);
        activity.updateMessage(messageId, imageId);
        activity.renameLocalFile(messageId, imageId, file);
        // Sending, updating and renaming run whatever the result; only markFailed receives the
        // result flag.
        activity.markFailed(messageId, result);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadProgress(String openfireId, String imageId, File file, int result) {
        // uploadInProgress is true while progress arrives and cleared on completion. Here result is
        // passed on as the send progress.
        activity.uploadInProgress = true;
        activity.logDebug("上传进度:" + result);
        activity.updateSendProgress(messageId, result);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
