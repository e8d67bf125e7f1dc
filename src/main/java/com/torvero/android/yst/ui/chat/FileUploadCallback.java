package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.ui.chat.chatcs.AudioSender;

import java.io.File;

/**
 * Voice upload callback. Success and progress use the custId given at construction, while
 * onBeforeUpload uses the reported openfireId.
 */
class FileUploadCallback implements AudioSender.AudioSendListener {
    final ActivityChat activity;
    private final String custId;

    FileUploadCallback(ActivityChat activity, String custId) {
        this.activity = activity;
        this.custId = custId;
    }

    @Override
    public void onSendResult(String openfireId, String voiceId, File file, int voiceLength,
            boolean result) {
        String myOpenfireId = custId;
        activity.uploadInProgress = false;
        activity.logDebug("上传后,发送消息 :" + voiceId + "," + result);
        activity.sendOrQueue(myOpenfireId, voiceId, false);
        activity.renameLocalFile(myOpenfireId, voiceId, file);
        activity.markFailed(myOpenfireId, result);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendStart(String openfireId, String voiceId, File file, int voiceLength) {
        // voiceLength goes in the sixth argument, where image rows pass 0.
        activity.addNewMessage(openfireId, activity.toOpenfireId, voiceId, 1,
                2, voiceLength, 1);
    }

    @Override
    public void onSendProgress(String openfireId, String voiceId, File file, int percent) {
        String myOpenfireId = custId;
        // uploadInProgress stays true while progress arrives and drops back to false on success.
        activity.uploadInProgress = true;
        activity.logDebug("上传进度:" + percent);
        activity.updateSendProgress(myOpenfireId, percent);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
