/*
 * Follows a voice upload keyed by the custId argument. Start adds an outgoing message with the
 * file id, and progress marks the upload busy and updates the percentage. The result sends or
 * queues the file id, renames the local file, marks the result and redraws the list.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.ui.chat.chatcs.AudioSender;

import java.io.File;

class VoiceSendListener implements AudioSender.AudioSendListener {
    final ActivityChat activity;

    VoiceSendListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onSendResult(String custId, String fileId, File localFile, int fileType,
            boolean success) {
        // uploadInProgress is cleared here and set again on each progress tick.
        activity.uploadInProgress = false;
        activity.logDebug("上传后,发送消息 :" + fileId + "," + success);
        // custId is the local message key in every call; no updateMessage step runs here, unlike
        // the image path.
        activity.sendOrQueue(custId, fileId, false);
        activity.renameLocalFile(custId, fileId, localFile);
        activity.markFailed(custId, success);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendStart(String custId, String fileId, File localFile, int fileType) {
        activity.logDebug("上传前显示消息:" + fileId);
        // fileType goes into the slot where the other voice callback passes the voice length.
        activity.addNewMessage(custId, activity.toOpenfireId, fileId, 1, 2,
                fileType, 1);
    }

    @Override
    public void onSendProgress(String custId, String fileId, File localFile, int progress) {
        activity.uploadInProgress = true;
        activity.logDebug("上传进度:" + progress);
        // Progress is recorded against custId, the same key used when the message was added.
        activity.updateSendProgress(custId, progress);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
