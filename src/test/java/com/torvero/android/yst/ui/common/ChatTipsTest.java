/*
 * Checks two prompt screens of the chat. GoodsRulePrompt.show starts ActivityTips from a host
 * activity, and ActivityTipsUser is built from an agent-card intent that carries two agents. setUp
 * starts a stub server and points the chat settings at it, and tearDown runs pending main-looper
 * work before stopping it. Each screen is built with Robolectric from its intent and driven by
 * clicking views found by resource name.
 */
package com.torvero.android.yst.ui.common;

import static com.torvero.android.yst.ui.common.RobotChatTest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torvero.android.yst.ui.tips.ActivityTips;
import com.torvero.android.yst.ui.users.ActivityTipsUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ChatBackend;
import stubserver.StubServer;

/** The chat's prompts: a goods rule's tip over the screen, and an agent's card that opens a chat with either one. */
@RunWith(RobolectricTestRunner.class)
public class ChatTipsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        ChatBackend.register(server);
        ChatTestSettings.pointAt(server, 1);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void goodsRulePromptShowsItsTextAndCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsRulePrompt.show(host, "今日下单立减5元", "", "1");
        Intent prompt = shadowOf(host).getNextStartedActivity();
        ActivityTips tips = Robolectric.buildActivity(ActivityTips.class, prompt).setup().get();
        // The first text passed to show becomes the tip's title.
        assertEquals("今日下单立减5元", ((TextView) tips.findViewById(id(tips, "yst_title"))).getText().toString());
        // The yst_btn_call button closes this tip screen, as isFinishing then shows.
        tips.findViewById(id(tips, "yst_btn_call")).performClick();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void agentCardOpensTheChatWithEitherAgent() {
        // The first agent travels in the plain "no" and "name" extras and the second in the
        // EXTRA_NO2 and EXTRA_NAME2 keys; "online" set to "1" is shown as 在线.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), ActivityTipsUser.class).putExtra("no", "op1")
                .putExtra("name", "客服小张").putExtra("online", "1")
                .putExtra(ActivityTipsUser.EXTRA_NO2, "op2").putExtra(ActivityTipsUser.EXTRA_NAME2, "客服小李");
        ActivityTipsUser agent = Robolectric.buildActivity(ActivityTipsUser.class, card).setup().get();
        assertEquals("客服小张", ((TextView) agent.findViewById(id(agent, "yst_txt_name"))).getText().toString());
        assertEquals("在线", ((TextView) agent.findViewById(id(agent, "yst_chat_status"))).getText().toString());
        agent.findViewById(id(agent, "yst_btn_chatto")).performClick();
        assertEquals("op1", shadowOf(agent).getNextStartedActivity().getStringExtra("no"));
        // The second button opens the chat with the second agent's number, so each button maps to
        // one of the two agents.
        agent.findViewById(id(agent, "yst_btn_seloth")).performClick();
        assertEquals("op2", shadowOf(agent).getNextStartedActivity().getStringExtra("no"));
    }
}
