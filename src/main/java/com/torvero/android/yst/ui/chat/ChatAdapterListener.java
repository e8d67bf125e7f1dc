/*
 * Forwards chat list adapter events to the owning ActivityChat. An item action becomes a
 * send-click, reaching the top opens user info, and selecting a message opens its file. Sent text
 * goes through the robot answer path, and a sent link becomes a robot send.
 */
package com.torvero.android.yst.ui.chat;

import android.view.View;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter;
import com.torvero.yst.remote.model.ChatMessage;

class ChatAdapterListener implements ChatAdapter.ChatAdapterCallback {
    final ActivityChat activity;

    ChatAdapterListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(ChatAdapter.ChatViewHolder holder, View v, ChatMessage message, int position) {
        this.activity.onItemSendClick(v, message, position);
    }

    @Override
    public void onReachTop() {
        this.activity.openUserInfo();
    }

    @Override
    public void onMessageSelected(String openfireId, String content, ChatMessage msg) {
        this.activity.openMessageFile(msg);
    }

    @Override
    public void onTextSend(String text) {
        this.activity.handleRobotAnswer(text, true);
    }

    @Override
    public void onLinkSend(String text) {
        // The message id is the current time in milliseconds as a decimal string, so each link
        // send gets a fresh id.
        this.activity.sendToRobot(System.currentTimeMillis() + "", text, false);
    }
}
