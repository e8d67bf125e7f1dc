/*
 * Handles pull-to-refresh on the chat list. Once pendingFlag is set after an empty history page,
 * the refresh ends at once; otherwise another page load starts.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.libs.pullView.RefreshBase;

class ChatRefreshListener implements RefreshBase.OnRefreshListener {
    final ActivityChat activity;

    ChatRefreshListener(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (this.activity.pendingFlag) {
            this.activity.chatListView.onRefreshComplete();
        } else {
            this.activity.startAsyncLoad();
        }
    }
}
