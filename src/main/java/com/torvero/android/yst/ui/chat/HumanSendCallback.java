/*
 * Handles the three outcomes of sending a message to a human agent, and changes shared
 * ActivityChat state for each. sendEnabled, fixed at construction, decides whether an outcome also
 * stores or displays the message. When it is false, success only clears the inputs and counts,
 * failure only logs, and queueing does nothing. The stored record uses messageText captured at
 * construction, not the content the sender passes back.
 */
package com.torvero.android.yst.ui.chat;

import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.callback.Callbacks;
import com.torvero.yst.chat2.MessageParser;

class HumanSendCallback implements Callbacks.SendCallback {
    /**
     * When false, success, failure and queueing skip messageStore and the message list.
     */
    private final boolean sendEnabled;
    private final String messageText;
    final ActivityChat chat;

    HumanSendCallback(ActivityChat chat, boolean sendEnabled, String messageText) {
        this.chat = chat;
        this.sendEnabled = sendEnabled;
        this.messageText = messageText;
    }

    @Override
    public void onSendSuccess(String msgId, String toUser, String content) {
        Log.e("ichat", ">>" + toUser + ":" + content);
        // Both input boxes are cleared on every success, whatever sendEnabled is.
        this.chat.msgInput.setText("");
        this.chat.msgInput2.setText("");
        this.chat.unreadCount++;
        if (this.sendEnabled) {
            // The record is saved under toUser with flag true, while the failure path saves under
            // chat.toOpenfireId with false.
            this.chat.messageStore.saveReceivedMessage(AppConfig.guestId, toUser, messageText, msgId, true, this.chat.sessionSuffix);
        }
    }

    @Override
    public void onSendFailed(String msgId, String toUser, String content, String reason) {
        this.chat.logError("发送失败/onFailed>>>" + reason);
        if (this.sendEnabled == true) {
            this.chat.messageStore.saveReceivedMessage(AppConfig.guestId, this.chat.toOpenfireId, this.messageText, msgId, false, this.chat.sessionSuffix);
            // Failure passes 0 for all four trailing arguments, while queueing passes 1 in the
            // fourth and last.
            this.chat.addNewMessage(msgId, toUser, content, 0, 0, 0, 0);
        }
    }

    @Override
    public void onSendQueued(String msgId, String toUser, String content) {
        if (this.sendEnabled == true) {
            // Audio messages take their duration from the message text. Null, empty or "0" falls
            // back to 0, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            if (MessageParser.isAudioMessage(this.messageText)) {
                String audioTimes = MessageParser.getAudioTimes(this.messageText);
                if (audioTimes != null && audioTimes.length() > 0 && !"0".equals(audioTimes)) {
                    // For example, audioTimes "15" is passed as 15 in the sixth argument.
                    this.chat.addNewMessage(msgId, toUser, content, 1, 0, Integer.valueOf(audioTimes).intValue(), 1);
                    return;
                } else {
                    this.chat.addNewMessage(msgId, toUser, content, 1, 0, 0, 1);
                    return;
                }
            }
            this.chat.addNewMessage(msgId, toUser, content, 1, 0, 0, 1);
        }
    }
}
