/*
 * Marks the agent offline ("0") when the network closes, and a successful login changes nothing.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.android.yst.ui.common.ErrorTimeoutPresenter;

class OnlineStatusCallback implements ErrorTimeoutPresenter.Callback {
    final ActivityChat chat;

    OnlineStatusCallback(ActivityChat chat) {
        this.chat = chat;
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onNetworkClosed() {
        this.chat.setOnlineStatus("0");
    }
}
