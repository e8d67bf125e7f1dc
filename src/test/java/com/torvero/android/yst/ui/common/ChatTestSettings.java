package com.torvero.android.yst.ui.common;

import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.core.config.ConfigLoader;
import com.torvero.yst.util.PrefUtil;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Points the chat's settings at this machine: the stub backend and an XMPP port. */
final class ChatTestSettings {

    static void pointAt(StubServer server, int xmppPort) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        PrefUtil.putString(context, ConfigLoader.KEY_API_HOST, server.baseUrl());
        PrefUtil.putString(context, ConfigLoader.KEY_COM_ID, "10003");
        PrefUtil.putString(context, ConfigLoader.KEY_VI_IDEN, "test-app-key");
        PrefUtil.putString(context, ConfigLoader.KEY_SERVER_HOST, "localhost");
        PrefUtil.putString(context, ConfigLoader.KEY_SERVER_PORT, "" + xmppPort);
        PrefUtil.putString(context, ConfigLoader.KEY_UPLOAD_URL, server.baseUrl() + "/mobileapi.php");
        // The chat keeps its account in the first test's settings; this test's server has other accounts.
        ConnectionManager.getInstance(context).logout();
    }
}
