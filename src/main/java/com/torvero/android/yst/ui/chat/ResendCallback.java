/*
 * Reacts to a reconnection attempt. Success resends failed messages and redraws the list. Failure
 * calls markTimedOut(1) and redraws only when that returns true. A ParseException from
 * markTimedOut is logged instead of being passed on.
 */
package com.torvero.android.yst.ui.chat;

import java.text.ParseException;

import com.torvero.yst.callback.Callbacks;

class ResendCallback implements Callbacks.ConnectCallback {
    final ActivityChat chat;

    ResendCallback(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onSuccess() {
        this.chat.logDebug("___________重新发送正在发送的消息_____________");
        this.chat.resendFailedMessages();
        this.chat.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int responseCode, String message) {
        try {
            if (this.chat.markTimedOut(1) == true) {
                this.chat.chatAdapter.notifyDataSetChanged();
            }
        } catch (ParseException e) {
            this.chat.logException(e);
        }
    }
}
