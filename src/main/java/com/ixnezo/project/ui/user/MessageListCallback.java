/*
 * Hands the message list response to MyMessageActivity.handleResult, together with its
 * messageAdapter and the response data. No status check is made here, so handleResult also
 * receives failed responses.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Message;

import java.util.List;

class MessageListCallback implements ResultCallback<List<Message>> {

    final MyMessageActivity activity;

    MessageListCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<List<Message>> result) {
        activity.handleResult(result, activity.messageAdapter, result.data);
    }
}
