package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.ui.chat.chatcs.AudioSender;

import java.io.File;

/**
 * Voice upload callback. Success and progress use the messageId given at construction, while
 * onBeforeUpload uses the reported openfireId.
 */
class FileUploadCallback implements AudioSender.AudioSendListener {
    final ActivityChat activity;
    private final String messageId;

    FileUploadCallback(ActivityChat activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onSendResult(String openfireId, String voiceId, File file, int voiceLength,
            boolean result) {
        activity.uploadInProgress = false;
        activity.logDebug("上传后,发送消息 :" + voiceId + "," + result);
        activity.sendOrQueue(messageId, voiceId, false);
        activity.renameLocalFile(messageId, voiceId, file);
        activity.markFailed(messageId, result);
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
        // uploadInProgress stays true while progress arrives and drops back to false on success.
        activity.uploadInProgress = true;
        activity.logDebug("上传进度:" + percent);
        activity.updateSendProgress(messageId, percent);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
