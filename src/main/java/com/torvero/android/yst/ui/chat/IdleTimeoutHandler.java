/*
 * Handles what==1 ticks only while chatting with a human (not robot mode). It warns the user or
 * closes the session, depending on getElapsedSeconds.
 */
package com.torvero.android.yst.ui.chat;

import android.os.Handler;
import android.os.Message;

class IdleTimeoutHandler extends Handler {
    final ActivityChat activity;

    IdleTimeoutHandler(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1 && !activity.isRobotMode) {
            // 120 to 179 seconds falls through to the one-minute warning, and 180 to 239 seconds
            // sends the closing notice and endSession. Any other value does nothing: a tick at 150
            // s warns, one at 200 s closes, one at 60 s is ignored.
            if (activity.getElapsedSeconds() < 120
                    || activity.getElapsedSeconds() >= 180) {
                if (activity.getElapsedSeconds() < 180
                        || activity.getElapsedSeconds() >= 240) {
                    return;
                }
                activity.handleRobotAnswer(
                        "【系统】非常抱歉，因为很久没有收到您的消息，我们将要关闭会话窗了，我们非常重视您的业务，如仍需帮助，您可再次来访。感谢您对支持，祝您生活愉快~",
                        false);
                // End mode 3 is embedded in the endSession JSON as "end_mode":"3".
                activity.endMode = 3;
                activity.sendToHuman(System.currentTimeMillis() + "",
                        "{\"type\":\"endSession\",\"fromWhere\":\"appa\",\"end_mode\":\"" + activity.endMode + "\"}", false);
                // If the timer or task is null, the exception is caught and the method returns,
                // leaving the remaining fields as they were.
                try {
                    activity.retryTimer.cancel();
                    activity.retryTask.cancel();
                    activity.retryTimer = null;
                    activity.retryTask = null;
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            activity.handleRobotAnswer(
                    "【系统】很久没有收到您的消息啦，我们将在一分钟后结束会话哦", false);
        }
    }
}
