/*
 * Robolectric tests that open customer service in robot mode against a fresh StubServer whose
 * ChatBackend supplies the robot's answers and records what the app sends. Each test starts from a
 * plain host activity through GoodsTrack.startTrack, catches the intent that call starts, builds
 * ActivityChat from it and waits for the robot's greeting. The helpers read the chat through the
 * ListViewEx's inner list and its adapter, and type into the robot-mode input row. waitFor drives
 * everything asynchronous: server answers reach the screen only as tasks posted to the main
 * looper, and it runs them while it polls.
 */
package com.torvero.android.yst.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvero.android.yst.libs.pullView.ListViewEx;
import com.torvero.android.yst.ui.chat.ActivityChat;
import com.torvero.yst.remote.model.ChatMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ChatBackend;
import stubserver.StubServer;

/**
 * Customer service opened from the app: the robot answers, falls back to the FAQ search (a found question's link shows
 * its answer), and is rated.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotChatTest {

    /**
     * Started anew for each test and stopped in tearDown, so no backend state carries over between
     * tests.
     */
    private StubServer server;
    private ChatBackend backend;
    /**
     * The last chat a test opened, kept so tearDown can take it through pause, stop and destroy;
     * openRobotChat overwrites it, so a test that opens a second chat destroys the first itself.
     */
    private ActivityController<ActivityChat> controller;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        // The tests both set and inspect the backend's public fields (answers, robotMessages,
        // robotRatings, chatType, queueCount), so it must exist before any activity talks to the
        // server.
        backend = ChatBackend.register(server);
        // Points the app's settings at this server; it runs before any activity is built so the
        // first request already goes here.
        ChatTestSettings.pointAt(server, 1);
    }

    @After
    public void tearDown() {
        // Runs the main-looper tasks still queued before the activity is torn down and the server
        // goes away.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, roughly ten seconds; the condition is checked before each
        // sleep, so one that already holds returns at once.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs what background threads posted to the main looper; without this, server answers
            // would never reach the views the condition reads.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so the last round still counts before
        // the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The texts of the chat's messages, in the order the list shows them. */
    public static List<String> messages(Activity chat) {
        // The view with that id is a ListViewEx; its refreshable view is the plain ListView whose
        // adapter holds the chat's messages.
        ListView list = ((ListViewEx) chat.findViewById(id(chat, "yst_listView"))).getRefreshableView();
        List<String> shown = new ArrayList<>();
        // The adapter's count includes the footer views, so they are subtracted; each remaining
        // item is cast to ChatMessage and its content read.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            shown.add(((ChatMessage) list.getAdapter().getItem(i)).content);
        }
        return shown;
    }

    public static String lastMessage(Activity chat) {
        List<String> shown = messages(chat);
        // An empty chat yields "" instead of throwing, so waitFor conditions can call contains on
        // it before the first message arrives.
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1);
    }

    /** The content view of the chat list's row at position, as the list's adapter builds it. */
    private static TextView rowText(ActivityChat chat, int position) {
        ListView list = ((ListViewEx) chat.findViewById(id(chat, "yst_listView"))).getRefreshableView();
        // With a null convertView the adapter inflates a new row, so the returned view is never
        // attached to the screen; it is only read for its text and spans.
        return list.getAdapter().getView(position, null, list).findViewById(id(chat, "yst_item_content"));
    }

    public static int id(Activity activity, String name) {
        // Ids are resolved by name at run time; getIdentifier returns 0 when no id has that name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void robotAnswersSearchesAndIsRated() throws Exception {
        // A bare activity only serves as the context startTrack starts the chat from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTrack.startTrack(host, null);
        // startTrack may start the next screen only after background work, so the test polls for
        // it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), intent.getComponent().getClassName());

        controller = Robolectric.buildActivity(ActivityChat.class, intent).setup();
        ActivityChat chat = controller.get();
        // The greeting is the first message the robot sends, so every later check starts from a
        // chat that is ready.
        waitFor(() -> lastMessage(chat).contains("智能客服"));

        // A question the backend answers directly; the reply must show up as the last message.
        ask(chat, "如何提现");
        waitFor(() -> lastMessage(chat).contains("我的钱包"));

        // A question with no direct answer: the robot falls back to the FAQ search and lists
        // matching questions as links.
        ask(chat, "接任务要注意什么");
        waitFor(() -> lastMessage(chat).contains("您问的是否是以下问题"));
        assertTrue(lastMessage(chat).contains("怎么接任务"));
        // The last message's row carries those links as ClickableSpans; clicking the first asks
        // its question, and the backend's stored answer for it must become the last message.
        TextView links = rowText(chat, messages(chat).size() - 1);
        Spanned text = (Spanned) links.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(links);
        waitFor(() -> lastMessage(chat).equals(backend.answers.get("怎么接任务")));
        // The first question must have reached the backend's robot log under the "msg" key.
        assertTrue(backend.robotMessages.stream().anyMatch(m -> "如何提现".equals(m.get("msg"))));

        View rating = chat.findViewById(id(chat, "yst_chat_container_robot_pjview"));
        // The first back press shows the rating panel instead of leaving, the second hides it, the
        // title's back button shows it again, and the yes button closes the chat and sends the
        // rating "1".
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, rating.getVisibility());
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, rating.getVisibility());
        chat.findViewById(id(chat, "yst_btn_back")).performClick();
        assertEquals(View.VISIBLE, rating.getVisibility());
        chat.findViewById(id(chat, "yst_robot_pj_yes")).performClick();
        assertTrue(chat.isFinishing());
        waitFor(() -> backend.robotRatings.containsValue("1"));
    }

    /**
     * Opens the chat the same way the first test does and stores the controller so tearDown cleans
     * it up.
     */
    private ActivityChat openRobotChat() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTrack.startTrack(host, null);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(ActivityChat.class, shadowOf(host).getNextStartedActivity()).setup();
        ActivityChat chat = controller.get();
        waitFor(() -> lastMessage(chat).contains("智能客服"));
        return chat;
    }

    @Test
    public void reopenedRobotChatShowsQuestionsAndAnswers() throws Exception {
        ActivityChat chat = openRobotChat();
        ask(chat, "如何提现");
        waitFor(() -> lastMessage(chat).equals(backend.answers.get("如何提现")));
        ask(chat, "怎么接任务");
        waitFor(() -> lastMessage(chat).equals(backend.answers.get("怎么接任务")));
        // The first chat is destroyed before the second opens, because openRobotChat replaces the
        // controller.
        controller.pause().stop().destroy();

        List<String> shown = messages(openRobotChat());
        // The reopened chat ends with a new greeting, so the history sits just before it: with n
        // messages shown, indices n-5 to n-2 must be both questions and their answers in order.
        assertEquals(Arrays.asList("如何提现", backend.answers.get("如何提现"), "怎么接任务",
                backend.answers.get("怎么接任务")), shown.subList(shown.size() - 5, shown.size() - 1));
    }

    @Test
    public void robotHandsOverToAnOnlineAgent() throws Exception {
        ActivityChat chat = openRobotChat();
        // Handing over to an agent; idleFor advances the looper clock three seconds so delayed
        // tasks run too.
        chat.findViewById(id(chat, "yst_btn_convert_user")).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        TextView title = chat.findViewById(id(chat, "yst_comm_title"));
        // After the handover the title shows the agent's name and the input row switches from the
        // robot's to the agent's.
        assertEquals("客服小张", title.getText().toString());
        assertEquals(View.GONE, chat.findViewById(id(chat, "yst_layout_send2")).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(id(chat, "yst_layout_send1")).getVisibility());
        // The handover records the rating "2" for the robot session.
        waitFor(() -> backend.robotRatings.containsValue("2"));
    }

    @Test
    public void robotQueuesForAnAgentInQueueMode() throws Exception {
        // Queue mode with three visitors ahead: the footer must report position 4, one past
        // queueCount, and the handover button disappears.
        backend.chatType = "q";
        backend.queueCount = 3;
        ActivityChat chat = openRobotChat();
        chat.findViewById(id(chat, "yst_btn_convert_user")).performClick();
        TextView footer = chat.findViewById(id(chat, "yst_txt_text"));
        shadowOf(Looper.getMainLooper()).idle(); // the list lays out its footer
        assertTrue(footer.isShown());
        waitFor(() -> footer.getText().toString().contains("第4个"));
        assertEquals(View.GONE, chat.findViewById(id(chat, "yst_btn_convert_user")).getVisibility());
    }

    @Test
    public void textWithClosingBracketBeforeFaceIsShown() throws Exception {
        ActivityChat chat = openRobotChat();
        // The message has a closing bracket before a bracketed face code; its row must show the
        // text unchanged, bracket included.
        ask(chat, "好的]稍等[微笑]");
        waitFor(() -> messages(chat).contains("好的]稍等[微笑]"));
        TextView row = rowText(chat, messages(chat).indexOf("好的]稍等[微笑]"));
        assertEquals("好的]稍等[微笑]", row.getText().toString());
    }

    @Test
    public void relatedQuestionWithPercentIsAsked() throws Exception {
        // The answer is registered before the chat opens; the greeting offers related questions as
        // links, and the one whose text contains a percent sign must be sent intact for this
        // answer to come back.
        backend.answers.put("手续费是0.1%吗", "提现手续费为0.1%。");
        ActivityChat chat = openRobotChat();
        TextView hello = rowText(chat, messages(chat).size() - 1);
        Spanned text = (Spanned) hello.getText();
        // Only the span covering exactly that question's text is clicked; the others are left
        // alone.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("手续费是0.1%吗".equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())) {
                link.onClick(hello);
            }
        }
        waitFor(() -> lastMessage(chat).equals("提现手续费为0.1%。"));
    }

    private static void ask(ActivityChat chat, String question) {
        // The robot-mode input field and its send button; the text is set directly, not typed key
        // by key.
        EditText input = chat.findViewById(id(chat, "yst_ed_msg2"));
        assertNotNull(input);
        input.setText(question);
        chat.findViewById(id(chat, "yst_btn_send2")).performClick();
    }
}
