package com.torvero.android.yst.ui.chat;

import static com.torvero.android.yst.ui.common.RobotChatTest.id;
import static com.torvero.android.yst.ui.common.RobotChatTest.lastMessage;
import static com.torvero.android.yst.ui.common.RobotChatTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvero.android.yst.ui.common.HumanChatTest;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A visitor who stays silent after the agent's receipt is warned at two minutes and the session ends at three. */
@RunWith(RobolectricTestRunner.class)
public class ChatIdleTest {

    private final HumanChatTest human = new HumanChatTest();

    @Before
    public void setUp() throws Exception {
        human.setUp();
    }

    @After
    public void tearDown() throws Exception {
        human.tearDown();
    }

    @Test
    public void silentVisitorIsWarnedThenSessionEnds() throws Exception {
        ActivityChat chat = human.openChat();
        EditText input = chat.findViewById(id(chat, "yst_ed_msg"));
        input.setText("请问在吗");
        chat.findViewById(id(chat, "yst_layout_send1")).findViewById(id(chat, "yst_btn_send")).performClick();
        Message question = human.agentReceives("请问在吗");
        human.agentSends(question.getFrom(), question.getPacketID(), "[已收到]");
        waitFor(() -> chat.startTime != 0);

        // The idle timer ticks once a minute on a real Timer and reads the wall clock, which Robolectric's
        // looper does not move: each step sets the receipt time back and runs one tick.
        chat.startTime -= 125_000;
        chat.retryTask.run();
        waitFor(() -> lastMessage(chat).contains("一分钟后结束会话"));

        chat.startTime -= 60_000;
        chat.retryTask.run();
        assertTrue(human.agentReceives("endSession").getBody().contains("\"end_mode\":\"3\""));
        assertTrue(lastMessage(chat).contains("关闭会话窗"));
        assertNull(chat.retryTimer);
    }
}
