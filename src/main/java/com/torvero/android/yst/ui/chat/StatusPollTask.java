/*
 * A TimerTask whose every run posts a what 1 Message to chat.queueHandler, so the work runs on
 * that handler's thread, not the timer thread.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Message;

import java.util.TimerTask;

class StatusPollTask extends TimerTask {
    final ActivityChat chat;

    StatusPollTask(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        this.chat.queueHandler.sendMessage(message);
    }
}
