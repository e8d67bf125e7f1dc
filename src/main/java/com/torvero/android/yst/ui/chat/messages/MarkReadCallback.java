/*
 * ImageLoadListener that moves its message's status from 0 to 1 and refreshes the list. It ignores
 * the path argument, so a failed download marks the message as well.
 */
package com.torvero.android.yst.ui.chat.messages;

import com.torvero.yst.remote.model.ChatMessage;

class MarkReadCallback implements ChatImageHelper.ImageLoadListener {
    final ChatAdapter adapter;
    private final ChatMessage message;

    MarkReadCallback(ChatAdapter chatAdapter, ChatMessage chatMessage) {
        this.adapter = chatAdapter;
        this.message = chatMessage;
    }

    @Override
    public void onLoaded(String localPath) {
        if (this.message.status == 0) {
            this.message.status = 1;
            this.adapter.notifyDataSetChanged();
        }
    }
}
