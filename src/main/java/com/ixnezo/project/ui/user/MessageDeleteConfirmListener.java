/*
 * Runs when the dialog opened by MessageItemClickListener reports a click. It passes the stored
 * position and message on to MyMessageActivity.onMessageAction and ignores the which index.
 */
package com.ixnezo.project.ui.user;

import android.content.DialogInterface;

import com.ixnezo.project.bean.Message;

class MessageDeleteConfirmListener implements DialogInterface.OnClickListener {

    final MessageItemClickListener outer;
    final int position;
    final Message message;

    MessageDeleteConfirmListener(MessageItemClickListener listener, int position, Message message) {
        this.outer = listener;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.onMessageAction(position, message);
    }
}
