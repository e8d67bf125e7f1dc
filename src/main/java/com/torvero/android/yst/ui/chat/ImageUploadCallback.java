package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.ui.chat.chatcs.FileUploader;

import java.io.File;

/**
 * Image upload callbacks. Completion and progress key the message by the id given at construction,
 * not the id the uploader reports.
 */
class ImageUploadCallback implements FileUploader.UploadCallback {
    final ActivityChat activity;
    private final String toOpenfireId;

    ImageUploadCallback(ActivityChat activity, String toOpenfireId) {
        this.activity = activity;
        this.toOpenfireId = toOpenfireId;
    }

    @Override
    public void onFileUploaded(String openfireId, String fileId, String str, File file) {
        activity.addNewMessage(openfireId, activity.toOpenfireId, fileId, 1,
                1, 0, 1);
    }

    @Override
    public void onUploadComplete(String openfireId, String imageId, String str,
            File file, boolean result) {
        // Order matters: send, update the stored row, rename the local file to the server id, then
        // flag the outcome before redrawing.
        String myOpenfireId = toOpenfireId;
        activity.uploadInProgress = false;
        activity.sendOrQueue(myOpenfireId, imageId, false);
        activity.updateMessage(myOpenfireId, imageId);
        activity.renameLocalFile(myOpenfireId, imageId, file);
        activity.markFailed(myOpenfireId, result);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadProgress(String openfireId, String imageId, File file, int result) {
        String myOpenfireId = toOpenfireId;
        // uploadInProgress is true while progress arrives and cleared on completion. Here result is
        // passed on as the send progress.
        activity.uploadInProgress = true;
        activity.logDebug("上传进度:" + result);
        activity.updateSendProgress(myOpenfireId, result);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
