/*
 * Finishes a message deletion for MyMessageActivity; a failed response changes nothing.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class MessageDeleteCallback implements ResultCallback<String> {

    final MyMessageActivity activity;

    final int position;

    MessageDeleteCallback(MyMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            // Removes the row at the index captured when the delete was confirmed, then reloads
            // the list through the pull-down refresh handler.
            activity.messageAdapter.removeItem(position);
            activity.onPullDownToRefresh(activity.refreshListView);
        }
    }
}
