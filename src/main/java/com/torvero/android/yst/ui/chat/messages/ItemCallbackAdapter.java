/*
 * Bridges TouchHandler touch events for a chat row to the adapter: a release goes to
 * handleItemClick and a press goes to handleItemPress. The holder, view, message and position are
 * passed through unchanged.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.view.View;

import com.torvero.android.yst.ui.chat.chatcs.TouchHandler;
import com.torvero.yst.remote.model.ChatMessage;

class ItemCallbackAdapter implements TouchHandler.TouchCallback {
    final ChatAdapter adapter;

    ItemCallbackAdapter(ChatAdapter chatAdapter) {
        this.adapter = chatAdapter;
    }

    @Override
    public void onItemReleased(ChatAdapter.ChatViewHolder holder, View view, ChatMessage chatEntity, int position) {
        this.adapter.handleItemClick(holder, view, chatEntity, position);
    }

    @Override
    public void onItemPressed(ChatAdapter.ChatViewHolder holder, View view, ChatMessage chatEntity, int position) {
        this.adapter.handleItemPress(holder, view, chatEntity, position);
    }
}
