/*
 * Tap handler for a message row that forwards the row's position and message to the adapter's
 * listener as event type 1, and does nothing if no listener is set.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Message;

class MessageClickListener implements View.OnClickListener {
    final MessageViewHolder holder;
    final int position;
    final Message item;


    MessageClickListener(MessageViewHolder holder, int position, Message item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.messageEventListener != null) {
            holder.adapter.messageEventListener.onEvent(1, position, item);
        }
    }
}
