/*
 * Runs the customer-service chat end to end against a local XMPP server and a stub HTTP backend.
 * setUp starts both, gives the backend the XMPP server, logs an agent in as op1 and queues every
 * chat message the agent gets. agentReceives, agentSends and openChat then drive both sides from
 * the test, and ChatIdleTest reuses them through an instance. tearDown resets the app's static
 * connection state so that the next test logs in afresh.
 */
package com.torvero.android.yst.ui.common;

import static com.torvero.android.yst.ui.common.RobotChatTest.id;
import static com.torvero.android.yst.ui.common.RobotChatTest.lastMessage;
import static com.torvero.android.yst.ui.common.RobotChatTest.messages;
import static com.torvero.android.yst.ui.common.RobotChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torvero.android.yst.libs.pullView.ListViewEx;
import com.torvero.yst.remote.model.ChatMessage;

import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.android.yst.ui.chat.messages.ChatAdapter;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.chat2.XmppConnectionManager;
import com.torvero.yst.util.FileUtils;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.ChatBackend;
import stubserver.ChatXmppServer;
import stubserver.StubServer;

/**
 * Customer service opened from the app reaches the online agent, who chats over XMPP, ends the session and is rated;
 * opened again, the chat shows the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class HumanChatTest {

    private StubServer server;
    private ChatBackend backend;
    private ChatXmppServer xmpp;
    private XMPPConnection agent;
    /**
     * Smack's listener thread fills this queue and agentReceives drains it on the test thread,
     * hence a blocking queue.
     */
    private final LinkedBlockingQueue<Message> toAgent = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // The XMPP server starts first because the backend is handed it and the settings need its
        // port.
        xmpp = new ChatXmppServer().start();
        server = new StubServer().start();
        backend = ChatBackend.register(server);
        backend.xmppAccounts = xmpp;
        backend.robotFirst = "0";
        backend.robotMode = "0";
        xmpp.create("op1", "op1-secret");
        agent = xmpp.connect();
        agent.login("op1", "op1-secret", "console");
        // Only chat-type messages are queued, each cast to Message.
        agent.addPacketListener(packet -> toAgent.add((Message) packet), new MessageTypeFilter(Message.Type.chat));
        ChatTestSettings.pointAt(server, xmpp.port());
    }

    @After
    public void tearDown() throws Exception {
        // Pending main-thread work runs first. Then the visitor's connection closes and
        // ConnectionManager.state goes back to 0, because openChat waits on that static field and
        // a value left over from a previous test would end its wait at once.
        shadowOf(Looper.getMainLooper()).idle();
        XmppConnectionManager.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        ConnectionManager.state = 0;
        agent.disconnect();
        server.stop();
        xmpp.stop();
    }

    /** The next message to the agent that is not a control message. */
    public Message agentReceives(String text) throws InterruptedException {
        // Polls up to 200 times for 50 ms each, about 10 s in all, and idles the main looper
        // between polls so the app's queued work keeps running. A message without the text is
        // consumed and dropped, so a later call cannot see it.
        for (int i = 0; i < 200; i++) {
            Message m = toAgent.poll(50, TimeUnit.MILLISECONDS);
            if (m != null && m.getBody().contains(text)) {
                return m;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("agent got no " + text);
    }

    public void agentSends(String to, String id, String body) {
        Message message = new Message(to, Message.Type.chat);
        // Without an id Smack assigns its own; a receipt reuses the id of the visitor's message it
        // answers.
        if (id != null) {
            message.setPacketID(id);
        }
        message.setBody(body);
        agent.sendPacket(message);
    }

    /** Opens the chat from the app and waits until it is logged in to XMPP. */
    public ActivityChat openChat() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTrack.startTrack(host, null);
        // The chat intent is started asynchronously, so the test polls before taking it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("op1", intent.getStringExtra("no"));

        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, intent).setup().get();
        // The newest message in the new chat must name the agent, before the XMPP login is
        // awaited.
        assertTrue(lastMessage(chat).contains("客服小张"));
        // Returns only once the app's connection state reads LOGGED_IN, so callers can send and
        // receive at once.
        waitFor(() -> ConnectionManager.state == ConnectionManager.LOGGED_IN);
        return chat;
    }

    @Test
    public void listDispatchOpensChatWithAnAgent() throws Exception {
        backend.listAgents = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTrack.startTrack(host, null);
        waitFor(() -> {
            // Each poll moves the paused looper clock 500 ms, so the 3 s pick comes after about
            // six polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // an agent is picked after 3 s
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), intent.getComponent().getClassName());
        assertEquals("op1", intent.getStringExtra("no"));
    }

    @Test
    public void signInOnAnotherDeviceIsReported() throws Exception {
        openChat();
        // parseName keeps the JID's local part, the key under which the backend stores the
        // visitor's password.
        String visitor = StringUtils.parseName(XmppConnectionManager.getInstance(RuntimeEnvironment.getApplication()).getConnection().getUser());
        XMPPConnection otherDevice = xmpp.connect();
        // A second login with the same account and resource, which the app must report with the
        // toast below.
        otherDevice.login(visitor, backend.visitors.get(visitor), ConnectionManager.RESOURCE_NAME);
        waitFor(() -> "此帐号在其他设备登录了".equals(ShadowToast.getTextOfLatestToast()));
        otherDevice.disconnect();
    }

    @Test
    public void logoutRightAfterLoginDisconnects() throws Exception {
        openChat();
        ConnectionManager.getInstance(RuntimeEnvironment.getApplication()).logout();
        // The logout follows the login with no wait, and the connection must be closed when it
        // returns.
        assertFalse(XmppConnectionManager.getInstance(RuntimeEnvironment.getApplication()).getConnection().isConnected());
    }

    @Test
    public void voiceMessageIsUploadedAndSentToAgent() throws Exception {
        ActivityChat chat = openChat();
        chat.findViewById(id(chat, "yk_btn_sound")).performClick();
        View talk = chat.findViewById(id(chat, "btn_audio_center"));
        // The record button is held for 2.2 s of real time, with event times to match, before
        // release.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(2200);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 2200, MotionEvent.ACTION_UP, 0, 0, 0));

        Message sent = agentReceives("\"audio\"");
        // Pulls the fileName value out of the JSON body; the same pattern is used for images
        // below.
        String name = sent.getBody().replaceAll(".*\"fileName\":\"([^\"]+)\".*", "$1");
        assertTrue(name, name.endsWith(".mp3") && backend.uploads.containsKey(name));
        assertTrue(new String(backend.uploads.get(name), 0, 4, "US-ASCII").equals("RIFF"));
        ListView list = ((ListViewEx) chat.findViewById(id(chat, "yst_listView"))).getRefreshableView();
        // Footer views follow the messages in the adapter, so the newest message sits at count - 1
        // - footers; with 12 items and 1 footer that is position 10.
        ChatMessage voice = (ChatMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
        assertEquals(2, voice.type);
        // The send status changes after the upload, so the test polls it until it reads 1.
        waitFor(() -> voice.sendStatus == 1);
    }

    @Test
    public void agentVoiceSentWithoutLengthIsDownloadedWhole() throws Exception {
        ActivityChat chat = openChat();
        // The route serves 5000 zero bytes, and the agent's message gives only times, no length.
        // The asserted 5000-byte cache file shows the whole body was read.
        server.route("/up/hello.mp3", request -> new java.io.ByteArrayInputStream(new byte[5000]));
        String visitor = XmppConnectionManager.getInstance(RuntimeEnvironment.getApplication()).getConnection().getUser();
        agentSends(visitor, null, "{\"audio\":{\"fileName\":\"up/hello.mp3\",\"times\":\"3\"}}");
        waitFor(() -> lastMessage(chat).contains("hello.mp3"));
        ListView list = ((ListViewEx) chat.findViewById(id(chat, "yst_listView"))).getRefreshableView();
        ChatMessage voice = (ChatMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
        waitFor(() -> {
            // Rows are rebuilt on each poll, so the adapter's getView runs for the new message
            // while the test waits for status 1.
            shadowOf(list).populateItems();
            return voice.status == 1;
        });
        assertEquals(5000, new java.io.File(FileUtils.buildCachePath(chat, "up/hello.mp3")).length());
    }

    @Test
    public void aVoiceStoppedThenAnotherPlayedIsNotCutShortByTheFirstOnesTimer() throws Exception {
        ActivityChat chat = openChat();
        String visitor = XmppConnectionManager.getInstance(RuntimeEnvironment.getApplication()).getConnection().getUser();
        // Two voices with times 1 and 5; the test plays and stops the first, then plays the
        // second.
        agentSends(visitor, null, "{\"audio\":{\"fileName\":\"up/short.mp3\",\"times\":\"1\"}}");
        agentSends(visitor, null, "{\"audio\":{\"fileName\":\"up/long.mp3\",\"times\":\"5\"}}");
        waitFor(() -> lastMessage(chat).contains("long.mp3"));
        ListView list = ((ListViewEx) chat.findViewById(id(chat, "yst_listView"))).getRefreshableView();
        int last = list.getAdapter().getCount() - 1 - list.getFooterViewsCount();
        tapBubble(list, last - 1);
        tapBubble(list, last - 1);
        ChatAdapter.ChatViewHolder playing = tapBubble(list, last);
        // 1.5 s is past the first voice's 1 s time, so a timer left from it would have fired by
        // now; the second voice's animation must still run.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AnimationDrawable) playing.leftAudio.getBackground()).isRunning());
    }

    private static ChatAdapter.ChatViewHolder tapBubble(ListView list, int position) {
        // Building the row with no convertView gives fresh views whose tag is the holder the
        // adapter bound.
        ChatAdapter.ChatViewHolder holder = (ChatAdapter.ChatViewHolder) list.getAdapter().getView(position, null, list).getTag();
        // A down followed by an up 10 ms later is a tap; idling afterwards runs the click's
        // main-thread work.
        holder.bubbleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        holder.bubbleView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    @Test
    public void visitorAndAgentChatThenRate() throws Exception {
        ActivityChat chat = openChat();

        EditText input = chat.findViewById(id(chat, "yst_ed_msg"));
        input.setText("你好，我的任务没有到账");
        chat.findViewById(id(chat, "yst_layout_send1")).findViewById(id(chat, "yst_btn_send")).performClick();
        Message question = agentReceives("没有到账");
        String visitor = question.getFrom();
        // The visitor's JID starts with v, and its local part, before the @, must be a key in the
        // backend's visitors.
        assertTrue(visitor, visitor.startsWith("v") && backend.visitors.containsKey(visitor.substring(0, visitor.indexOf('@'))));

        // The receipt reuses the question's packet id, then a plain reply follows; the wait checks
        // that the reply is now the newest message.
        agentSends(visitor, question.getPacketID(), "[已收到]");
        agentSends(visitor, null, "请提供您的任务编号");
        waitFor(() -> lastMessage(chat).equals("请提供您的任务编号"));

        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Serves the 8 x 8 bitmap as PNG bytes at the path the agent's image message names.
        server.route("/up/receipt.png", request -> png.toByteArray());
        agentSends(visitor, null, "{\"image\":{\"fileName\":\"up/receipt.png\"}}");
        waitFor(() -> lastMessage(chat).contains("receipt.png"));
        ListView list = ((ListViewEx) chat.findViewById(id(chat, "yst_listView"))).getRefreshableView();
        ChatMessage image = (ChatMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
        // Type 1 here marks the image message, against 2 for the voice message above.
        assertEquals(1, image.type);
        waitFor(() -> {
            shadowOf(list).populateItems();
            return image.status == 1;
        });

        chat.findViewById(id(chat, "yst_layout_img")).performClick();
        // The image button starts an activity for result whose output extra is a Uri. The test
        // writes a JPEG to that path and returns RESULT_OK with an empty intent, as the started
        // activity would.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(((android.net.Uri) pick.getParcelableExtra("output")).getPath())) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Message sent = agentReceives("\"image\"");
        String name = sent.getBody().replaceAll(".*\"fileName\":\"([^\"]+)\".*", "$1");
        assertTrue(name, backend.uploads.containsKey(name));

        // The agent's endSession control message brings up the rating text, which is awaited until
        // shown.
        agentSends(visitor, null, "{\"type\":\"endSession\"}");
        View rate = chat.findViewById(id(chat, "yst_txt_msg"));
        waitFor(() -> rate.isShown());
        rate.performClick();
        chat.findViewById(id(chat, "yst_pf_5")).performClick();
        // The rating of 5 goes to the agent in an endSession message and is also saved in a
        // backend session.
        assertTrue(agentReceives("endSession").getBody().contains("\"evaluate\":\"5\""));
        waitFor(() -> backend.sessions.values().stream().anyMatch(s -> "5".equals(s.get("evaluate"))));
        assertNotNull(chat);
        assertTrue(chat.isFinishing());

        // A new chat built from the same intent must show both the visitor's question and the
        // agent's reply again.
        ActivityChat again = Robolectric.buildActivity(ActivityChat.class, chat.getIntent()).setup().get();
        java.util.List<String> shown = messages(again);
        assertTrue(shown.toString(), shown.contains("你好，我的任务没有到账"));
        assertTrue(shown.toString(), shown.contains("请提供您的任务编号"));
    }
}
