/*
 * On each run, posts a what==1 message to the activity's retryHandler, so the work moves from the
 * timer thread to that handler's thread.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Message;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {
    final ActivityChat activity;

    PollTimerTask(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.retryHandler.sendMessage(message);
    }
}
