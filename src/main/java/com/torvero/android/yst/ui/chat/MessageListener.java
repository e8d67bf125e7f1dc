/*
 * Routes incoming session events to ActivityChat. Direct messages are filtered by host and by
 * sender. Only those from the current agent are shown; they clear the unread count and trigger a
 * new session request. The other-message path handles plain-text signals in turn: session end,
 * invite, online, offline, and otherwise acknowledgements that start the retry timer and mark
 * message ids as sent. Invites hand off to InviteCallback through sessionInfo.loadData.
 */
package com.torvero.android.yst.ui.chat;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.Timer;

import org.json.JSONObject;

import com.torvero.yst.callback.Callbacks;
import com.torvero.yst.notification.NotifyHub;

class MessageListener implements Callbacks.SessionListener {
    final ActivityChat chat;

    MessageListener(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onMessageReceived(String ownername, String hostname, String msgId, String message, String time, String status) {
        // An empty toMd5Uid lets every host through, and a set one admits only matching hostnames.
        if (!this.chat.isEmpty(this.chat.toMd5Uid) && !hostname.equals(this.chat.toMd5Uid)) {
            return;
        }
        // A message for which isDownloadable returns true goes no further here.
        if (!this.chat.isDownloadable(message, ownername, msgId)) {
            this.chat.logDebug(ownername + " 发来消息:" + message + "," + msgId);
            if (ownername.equals(this.chat.toOpenfireId)) {
                this.chat.addSentMessage(ownername, msgId, message, time);
                this.chat.setOnlineStatus("1");
                this.chat.userStore.clearUnreadCount(this.chat.toOpenfireId);
                // Order matters: show the message, mark online, clear stored unread, dispatch a
                // notification, count, then request the session.
                NotifyHub.getInstance().dispatchText(this.chat.toOpenfireId, this.chat.getSessionSuffix(this.chat.sessionSuffix), "", "0");
                this.chat.unreadCount++;
                this.chat.sendSessionRequest();
                return;
            }
            // A message from anyone else is only logged.
            this.chat.logDebug(ownername + " <> " + this.chat.toOpenfireId);
        }
    }

    @Override
    public void onGroupMessageReceived(String ownername, String hostname, String msgId, String message, String attrs, String time) {
        // Group messages are only logged, and only when they come from the current agent.
        if (ownername.equals(this.chat.toOpenfireId)) {
            this.chat.logDebug(hostname + " 群发来消息:" + message);
        }
    }

    @Override
    public void onErrorMessage(String ownername, String message) {
        this.chat.logDebug("错误消息:" + message);
    }

    @Override
    public void onOtherMessage(String msgType, String ownername, String msgId, String message, String time, String status) {
        // The checks are substring tests, so any message containing "transfer" is dropped before
        // the others are tried, even one that also contains "endSession".
        if (!message.contains("transfer")) {
            if (message.contains("endSession")) {
                if (this.chat.isInputPanelShown()) {
                    Log.e("chatdev", "othermsg:" + message);
                    this.chat.hideInputPanel();
                }
                // The footer prompts the user to rate the ended session, and endMode 1 records
                // that state.
                this.chat.setChatState(ActivityChat.ChatState.SEND_STATUS);
                this.chat.footerView.setVisibility(View.VISIBLE);
                this.chat.footerText.setText("客服已经结束本次会话，请您对本次会话");
                this.chat.footerMsg.setVisibility(View.VISIBLE);
                this.chat.footerMsg.setText("评价");
                this.chat.chatAdapter.notifyDataSetChanged();
                this.chat.endMode = 1;
            } else if (message.indexOf("\"type\":\"invite\"") != -1) {
                Log.e("chatdev", "invite:" + message);
                try {
                    // The queue polling is stopped before the invite is handled. A null queueTask
                    // or queueTimer, or invalid JSON, ends in the empty catch and skips loadData.
                    this.chat.queueTask.cancel();
                    this.chat.queueTimer.cancel();
                    this.chat.queueTask = null;
                    this.chat.queueTimer = null;
                    this.chat.footerView.setVisibility(View.GONE);
                    JSONObject jsonObj = new JSONObject(message);
                    this.chat.sessionInfo.openfireId = jsonObj.optString("opsID");
                    // openfireId must be set before loadData, because InviteCallback reads it
                    // after loading.
                    this.chat.sessionInfo.loadData(new InviteCallback(this, jsonObj));
                } catch (Exception e) {
                }
            } else if ("[在线]".equals(message)) {
                // toOpenfireId is the receiver, so a null ownername gives false rather than
                // throwing.
                if (this.chat.toOpenfireId.equals(ownername)) {
                    this.chat.setOnlineStatus("1");
                }
            } else if ("[离线]".equals(message)) {
                if (this.chat.toOpenfireId.equals(ownername)) {
                    this.chat.setOnlineStatus("0");
                }
            } else {
                this.chat.logDebug(ownername + " [onOtherMsg]发来其他类型消息:" + "type=" + msgType + "," + msgId + "," + message);
                // An acknowledgement starts retryTask at once and then every 60000 ms (60 s) on a
                // daemon timer.
                if ("[已收到]".equals(message)) {
                    this.chat.startTime = System.currentTimeMillis();
                    Timer timer = new Timer(true);
                    try {
                        // The new timer is scheduled before the old one is cancelled. If schedule
                        // throws, for example because retryTask was already scheduled or
                        // cancelled, only the new timer is cancelled and the old retryTimer stays.
                        timer.schedule(this.chat.retryTask, 0, 60000);
                        if (this.chat.retryTimer != null) {
                            this.chat.retryTimer.cancel();
                        }
                        this.chat.retryTimer = timer;
                    } catch (Exception e2) {
                        timer.cancel();
                    }
                }
                // Ids starting with "_" are never marked. An acknowledgement also reaches this
                // step.
                if (this.chat.isNotEmpty(msgId) && this.chat.isNotEmpty(message) && !msgId.startsWith("_")) {
                    if (this.chat.markSent(msgId)) {
                        this.chat.chatAdapter.notifyDataSetChanged();
                        return;
                    }
                    this.chat.logError("消息id不存在呢:" + msgId);
                }
            }
        }
    }
}
