/*
 * Click listener bound to one chat row that calls the adapter's handleItemPress, not
 * handleItemClick, with the holder, message and position captured at creation. The position is
 * fixed at construction, so it does not follow later changes to the list.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.view.View;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.remote.model.ChatMessage;

class ItemClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    private final ChatViewHolder holder;
    private final ChatMessage message;
    private final int position;

    ItemClickListener(ChatAdapter chatAdapter, ChatViewHolder chatViewHolder, ChatMessage chatMessage, int i) {
        this.adapter = chatAdapter;
        this.holder = chatViewHolder;
        this.message = chatMessage;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.handleItemPress(this.holder, v, this.message, this.position);
    }
}
