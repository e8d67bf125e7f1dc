/*
 * When session creation succeeds, stores recordId as the session key and sends a newChat JSON
 * message with that id and the visitor id. A failed reply changes nothing.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.PutStatisticsRequest;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Logger;

class SessionCreateCallback implements BaseRemoteModel.ResultCallback {
    final ActivityChat activity;
    private final PutStatisticsRequest session;

    SessionCreateCallback(ActivityChat activity, PutStatisticsRequest session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void onResult(boolean success, Object data) {
        if (success) {
            this.activity.sessionKey = this.session.recordId;
            try {
                // The session key is stored before sending, so it stays set even if the send
                // throws; that exception is only logged.
                this.activity.sendJsonMessage("{\"type\":\"newChat\",\"sID\":\"" + this.session.recordId
                        + "\",\"vID\":\"" + AppConfig.visitorId + "\"}");
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
