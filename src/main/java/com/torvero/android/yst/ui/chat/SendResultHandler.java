/*
 * Adds a sent message to the chat when it receives what 0, and ignores other codes. It uses the
 * strings captured at construction, not the message payload. SendThreadCallback posts what 0 for
 * completion, failure and error, so the message is added in each case. It runs on the Looper of
 * the thread that created it.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;
import android.os.Message;

class SendResultHandler extends Handler {
    private final String fromUser;
    private final String msgId;
    private final String text;
    private final String toUser;
    final ActivityChat chat;

    SendResultHandler(ActivityChat chat, String msgId, String fromUser, String text, String toUser) {
        this.chat = chat;
        this.msgId = msgId;
        this.fromUser = fromUser;
        this.toUser = text;
        this.text = toUser;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            this.chat.addSentMessage(msgId, fromUser, toUser, text);
        }
    }

}
