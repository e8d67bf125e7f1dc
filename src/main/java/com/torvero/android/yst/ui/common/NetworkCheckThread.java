/*
 * Waits three seconds on a background thread after a connection failure, then shows an error only
 * if the connection has neither come back nor is still being retried.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.chat2.ConnectionManager;

class NetworkCheckThread extends Thread {

    final NetworkStatusListener listener;

    NetworkCheckThread(NetworkStatusListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // An interrupted sleep is ignored, and the check simply runs early.
            Thread.sleep(3000);
        } catch (Exception e) {
        }
        // isConnecting is consulted only when ensureConnected returns false.
        if (!ConnectionManager.getInstance(listener.presenter.activity).ensureConnected()
                && !ConnectionManager.getInstance(listener.presenter.activity).isConnecting()) {
            listener.presenter.showState(1, "网络异常!");
        }
    }
}
