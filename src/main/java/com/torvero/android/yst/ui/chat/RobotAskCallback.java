/*
 * Completes a question sent to the robot. It saves the question, marks its message as sent, then
 * shows the router's answer on success or runs a FAQ search on failure.
 */
package com.torvero.android.yst.ui.chat;

import android.content.Context;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.SearchRequest;
import com.torvero.yst.config.AppConfig;

class RobotAskCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;
    private final Context context;
    private final String messageId;
    private final String messageText;

    RobotAskCallback(ActivityChat activity, String messageText, String messageId, Context context) {
        this.activity = activity;
        this.messageText = messageText;
        this.messageId = messageId;
        this.context = context;
    }

    @Override
    public void onResult(boolean success, Object data) {
        // The question is saved before success is checked, so it is stored even when the robot
        // call failed.
        this.activity.messageStore.saveReceivedMessage(AppConfig.visitorId, this.activity.toOpenfireId,
                this.messageText, this.messageId, true,
                this.activity.sessionSuffix);
        // markSent returns false when no message has this id; the list is redrawn only on a match,
        // and a miss is only logged.
        if (this.activity.markSent(this.messageId)) {
            this.activity.chatAdapter.notifyDataSetChanged();
        } else {
            this.activity.logError("消息id不存在呢:" + this.messageId);
        }
        // Success sends recordId as text. Failure searches with messageText and falls back to
        // recordId.
        if (success) {
            this.activity.handleRobotAnswer(this.activity.chatRouter.answer, true);
        } else {
            // The router answer becomes the fallback text that HistoryRenderCallback shows when
            // the search fails or finds nothing.
            requestData(this.messageText, this.activity.chatRouter.answer);
        }
    }

    private void requestData(String messageContent, String filterKey) {
        // The same request object is passed to the callback, because the callback reads its
        // results list after the search.
        SearchRequest request = SearchRequest.getInstance(this.context);
        request.search(messageContent,
                new HistoryRenderCallback(this, request, filterKey));
    }
}
