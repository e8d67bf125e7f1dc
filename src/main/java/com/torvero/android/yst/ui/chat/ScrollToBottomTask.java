/*
 * Sets the chat list's transcript mode to disabled, so newly added rows no longer scroll the list
 * to the bottom by themselves.
 */
package com.torvero.android.yst.ui.chat;

import android.widget.ListView;

class ScrollToBottomTask implements Runnable {
    final ActivityChat activity;

    ScrollToBottomTask(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatListView.getRefreshableView()
                .setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
    }
}
