package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.Message;

/**
 * Reports a long press as event type 0.
 */
class MessageLongClickListener implements View.OnLongClickListener {
    final MessageViewHolder holder;
    final int position;
    final Message item;

    MessageLongClickListener(MessageViewHolder holder, int position, Message item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if (holder.adapter.messageEventListener != null) {
            holder.adapter.messageEventListener.onEvent(0, position, item);
            return true;
        }
        // With no listener set, returning false leaves the press unconsumed, so the click listener
        // can still fire when the finger lifts.
        return false;
    }
}
