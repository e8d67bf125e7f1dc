/*
 * On a what==1 message while in robot mode, reloads user data with a callback that shows the queue
 * position. Other messages, and any message outside robot mode, are ignored.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;
import android.os.Message;

class QueueHandler extends Handler {
    final ActivityChat activity;

    QueueHandler(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1 && activity.isRobotMode) {
            activity.userStore.loadData(new QueueStatusCallback(this));
        }
    }
}
