/*
 * Follows the path from the app's customer-service entry to an agent's profile and a phone call.
 * setUp starts a stub server with the chat backend, sets robotFirst and robotMode to "0", and
 * points the chat settings at that server. The test walks from a host activity through
 * ActivityChat and ActivityUserInfo to CallPhoneDialog. It builds each screen from the intent its
 * predecessor started and checks each intent's target.
 */
package com.torvero.android.yst.ui.common;

import static com.torvero.android.yst.ui.common.RobotChatTest.id;
import static com.torvero.android.yst.ui.common.RobotChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.android.yst.ui.chat.chatcs.CallPhoneDialog;
import com.torvero.android.yst.ui.users.ActivityUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChatBackend;
import stubserver.StubServer;

/** From the chat with an agent: the agent's profile, loaded from the service, and a call to the agent. */
@RunWith(RobolectricTestRunner.class)
public class AgentProfileTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        ChatBackend backend = ChatBackend.register(server);
        backend.robotFirst = "0";
        backend.robotMode = "0";
        ChatTestSettings.pointAt(server, 1);
    }

    @After
    public void tearDown() {
        // Queued main-thread work runs while the server is still up, before it stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void profileShowsTheAgentAndCalls() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTrack.startTrack(host, null);
        // The chat is started asynchronously, so the test polls; peek leaves the intent queued for
        // the next line to take.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, shadowOf(host).getNextStartedActivity()).setup().get();
        chat.findViewById(id(chat, "yst_btn_setting")).performClick();
        Intent profileIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ActivityUserInfo.class.getName(), profileIntent.getComponent().getClassName());

        ActivityUserInfo profile = Robolectric.buildActivity(ActivityUserInfo.class, profileIntent).setup().get();
        TextView job = profile.findViewById(id(profile, "yst_txt_job"));
        // The profile is loaded from the service, so the job text is awaited before the name is
        // checked.
        waitFor(() -> "售后".equals(job.getText().toString()));
        assertEquals("客服小张", ((TextView) profile.findViewById(id(profile, "yst_txt_name"))).getText().toString());

        profile.findViewById(id(profile, "yst_btn_call")).performClick();
        Intent callIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(CallPhoneDialog.class.getName(), callIntent.getComponent().getClassName());
        CallPhoneDialog dialog = Robolectric.buildActivity(CallPhoneDialog.class, callIntent).setup().get();
        // The dialog's own call button, not the profile's, is what starts the ACTION_CALL intent
        // with the agent's tel: number.
        dialog.findViewById(id(dialog, "yst_btn_call")).performClick();
        Intent call = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }
}
