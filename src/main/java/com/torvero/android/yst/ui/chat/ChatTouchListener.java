/*
 * Any touch on the chat area returns the state to SEND_STATUS, unless it is NET_ERR or already
 * SEND_STATUS. It then closes the input panel if it is shown and hides the FAQ.
 */
package com.torvero.android.yst.ui.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ActivityChat activity;

    ChatTouchListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(this.activity.chatState == ActivityChat.ChatState.NET_ERR
                || this.activity.chatState == ActivityChat.ChatState.SEND_STATUS)) {
            this.activity.setChatState(ActivityChat.ChatState.SEND_STATUS);
        }
        if (this.activity.isInputPanelShown()) {
            this.activity.hideInputPanel();
        }
        this.activity.hideFaq();
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
