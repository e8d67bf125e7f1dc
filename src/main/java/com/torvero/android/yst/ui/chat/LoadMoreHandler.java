/*
 * Applies a loaded history page on the handler's thread. An empty page sets pendingFlag and sets
 * every refresh label to a no-more-data notice. A non-empty page is inserted above the current
 * messages while the list keeps its place.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;
import android.os.Message;

class LoadMoreHandler extends Handler {
    final ActivityChat activity;

    LoadMoreHandler(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // A null messageCache throws here, but the finally block still ends the refresh.
            if (this.activity.messageCache.size() == 0) {
                this.activity.pendingFlag = true;
                this.activity.chatListView.onRefreshComplete();
                this.activity.chatListView.setPullLabel("已经没更多数据了");
                this.activity.chatListView.setReleaseLabel("已经没更多数据了");
                this.activity.chatListView.setRefreshingLabel("已经没更多数据了");
            } else {
                // Transcript mode 0 is disabled mode, which stops the list jumping to the bottom
                // when older rows are inserted above.
                this.activity.chatListView.getRefreshableView()
                        .setTranscriptMode(0);
                this.activity.messageList.addAll(0, this.activity.messageCache);
                this.activity.chatAdapter.notifyDataSetChanged();
                int size = this.activity.messageCache.size();
                if (size > 1) {
                    // A page of 20 selects index 19, the last inserted row, so the previously
                    // first message sits just below it. A single-row page leaves the selection as
                    // it was.
                    this.activity.chatListView.getRefreshableView()
                            .setSelection(size - 1);
                }
            }
        } finally {
            // The refresh ends in both branches; the empty branch calls onRefreshComplete twice.
            this.activity.chatListView.onRefreshComplete();
        }
    }
}
