/*
 * Loads one page of stored messages for the current target into messageCache on a background
 * thread. After a one-second pause it posts message 0 to the given handler.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;

class HistoryLoadThread extends Thread {
    final ActivityChat activity;
    private final Handler handler;

    HistoryLoadThread(ActivityChat activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // pageNumber is post-incremented: a run with pageNumber 0 loads page 0 and leaves 1 for
        // the next run.
        this.activity.messageCache = this.activity.messageStore.loadMessages(this.activity.toOpenfireId,
                this.activity.getSessionSuffix(this.activity.sessionSuffix),
                this.activity.pageNumber++);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The message is sent even if the sleep was interrupted, because the exception is only
        // printed.
        this.handler.sendEmptyMessage(0);
    }
}
