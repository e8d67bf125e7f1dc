/*
 * Runs a periodic send check. It reconnects only while waitingAck is true and pendingCount is
 * above zero. pendingCount is lowered by one on every run, so with 2 the first two runs may
 * reconnect.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.util.Logger;

class RefreshMsgTask implements Runnable {
    final ActivityChat chat;

    RefreshMsgTask(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        if (this.chat.waitingAck && this.chat.pendingCount > 0) {
            Logger.logError("___________________重新连接服务器>>>>>");
            this.chat.reconnectServer();
        }
        this.chat.pendingCount--;
        this.chat.logDebug("发送标记 mRefreshMsgCount:" + this.chat.pendingCount);
    }
}
