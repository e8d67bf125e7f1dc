/*
 * After a successful user data load, writes the queue position from userStore.queueCount into the
 * footer. A queueCount of 3 shows 第3个, and a failure leaves the footer unchanged.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.chat.BaseRemoteModel;

class QueueStatusCallback implements BaseRemoteModel.ResultCallback {
    final QueueHandler handler;

    QueueStatusCallback(QueueHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean success, Object data) {
        if (success) {
            this.handler.activity.footerText.setText(
                    "排队中，您在队伍中的第" + this.handler.activity.userStore.queueCount + "个 你可以");
        }
    }
}
