/*
 * Robolectric tests for leaving a message when no agent is online, against a fresh StubServer and
 * ChatBackend. setUp switches the robot off and marks every agent offline, so
 * GoodsTrack.startTrack leads to the leave-a-message form instead of the chat. Pictures are
 * attached through the slot's popup and a faked camera result, the form is saved and the backend's
 * records checked; a reply is then posted straight to the stub over HTTP, and the list and detail
 * screens must show, mark and rate it. The id and waitFor helpers come from RobotChatTest.
 */
package com.torvero.android.yst.ui.common;

import static com.torvero.android.yst.ui.common.RobotChatTest.id;
import static com.torvero.android.yst.ui.common.RobotChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvero.android.yst.libs.pullView.ListViewEx;
import com.torvero.android.yst.ui.help_work.ActivityAddWork;
import com.torvero.android.yst.ui.help_work.ActivityWorkList;
import com.torvero.android.yst.ui.help_work.ActivityWorkListChild;
import com.torvero.yst.chat.WorkListRequest;
import com.torvero.yst.chat.WorkReplyRequest;
import com.torvero.yst.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import stubserver.ChatBackend;
import stubserver.StubServer;

/**
 * With no agent online the visitor leaves a message with a picture, sees the agent's reply in my messages and rates
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    private StubServer server;
    private ChatBackend backend;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        backend = ChatBackend.register(server);
        // Together with the offline agents, these two settings make customer service open the
        // form, which openAddWork asserts.
        backend.robotFirst = "0";
        backend.robotMode = "0";
        for (ChatBackend.Agent agent : backend.agents.values()) {
            agent.online = false;
        }
        // Set after the backend is configured, before any activity is built, so the first request
        // already reaches this server.
        ChatTestSettings.pointAt(server, 1);
    }

    @After
    public void tearDown() {
        // No activity is kept here, so tearDown only runs queued main-looper tasks and stops the
        // server; activities are not destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static void type(Activity activity, String field, String text) {
        ((EditText) activity.findViewById(id(activity, field))).setText(text);
    }

    /** Taps a button of the popup the screen shows last. */
    private static void tapPopup(Activity activity, String button) {
        // Reads the latest popup from the application's shadow, so it must run right after the tap
        // that opened the popup; ids are resolved through the activity's resources.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(id(activity, button)).performClick();
    }

    /** The form's uploads still waiting for their answer (which gives the slot its upload id). */
    private static int pendingUploads(ActivityAddWork addWork) {
        try {
            // Reads the form's private field by reflection, so renaming that field breaks this
            // helper; any reflective failure becomes an AssertionError that fails the test.
            Field pending = ActivityAddWork.class.getDeclaredField("pendingUploads");
            pending.setAccessible(true);
            return pending.getInt(addWork);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Attaches a picture to picture slot 1..6: the slot's popup, then the camera's photo; waits until the form has the
     * upload's id.
     */
    private void attachPicture(ActivityAddWork addWork, int slot) throws Exception {
        // Upload count before the tap, so the wait below can tell that this picture's upload
        // arrived.
        int uploads = backend.uploads.size();
        addWork.findViewById(id(addWork, "iv_img" + slot)).performClick();
        tapPopup(addWork, "btn_takepho");
        // Tapping take-photo starts the camera for a result; its EXTRA_OUTPUT uri is where the
        // form expects the picture.
        Intent camera = shadowOf(addWork).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            // Writes a small real JPEG, 8 by 8 pixels at quality 90, so the form finds a decodable
            // file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the camera's answer as RESULT_OK with an empty data intent, since the photo is
        // already in the file.
        shadowOf(addWork).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Both must hold: the backend stored one more upload and the form has no upload waiting,
        // so the slot now holds its upload id.
        waitFor(() -> backend.uploads.size() > uploads && pendingUploads(addWork) == 0);
    }

    /** Opens customer service from the app: with no agent online, the leave-a-message form. */
    private ActivityAddWork openAddWork() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTrack.startTrack(host, null);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityAddWork.class.getName(), intent.getComponent().getClassName());

        ActivityAddWork addWork = Robolectric.buildActivity(ActivityAddWork.class, intent).setup().get();
        // Waits until the form has registered this device's visitor with the backend before the
        // test uses the form.
        waitFor(() -> backend.visitors.containsKey(AppConfig.openfireId));
        return addWork;
    }

    @Test
    public void leaveMessageReadReplyAndRate() throws Exception {
        ActivityAddWork addWork = openAddWork();
        attachPicture(addWork, 1);
        // Tapping a filled slot offers deletion; after the only picture is removed, slot 2 is
        // hidden again.
        addWork.findViewById(id(addWork, "iv_img1")).performClick();
        tapPopup(addWork, "btn_del");
        assertEquals(View.GONE, addWork.findViewById(id(addWork, "iv_img2")).getVisibility());
        attachPicture(addWork, 1);
        type(addWork, "txt_title", "提现没到账");
        type(addWork, "txt_content", "昨天提现的100元还没有到账");
        // A malformed phone number: saving must only raise the error toast and leave the form
        // open.
        type(addWork, "txt_tel", "12345");
        assertEquals("保存", ((TextView) addWork.findViewById(id(addWork, "yst_top_info"))).getText().toString());
        addWork.findViewById(id(addWork, "yst_top_info")).performClick();
        assertEquals("电话格式错误", ShadowToast.getTextOfLatestToast());
        type(addWork, "txt_tel", "13900000000");
        addWork.findViewById(id(addWork, "yst_top_info")).performClick();
        waitFor(addWork::isFinishing);
        // The backend now holds exactly the one work saved; its guest, phone and attachment id are
        // checked, the picture stored as "up/" plus the aid plus ".jpg".
        ChatBackend.Work work = backend.works.values().iterator().next();
        assertEquals(AppConfig.openfireId, work.guest);
        assertEquals("13900000000", work.tel);
        assertTrue(backend.uploads.containsKey("up/" + work.aid + ".jpg"));

        // Posts an agent's reply directly to the stub's reply endpoint; its aid parameter carries
        // the work's id, and the content is URL-encoded.
        HttpURLConnection reply = (HttpURLConnection) new URL(server.baseUrl()
                + "/yst2/index.php/Works/add_reply?aid=" + work.id + "&content=" + java.net.URLEncoder.encode("已为您处理", "UTF-8"))
                .openConnection();
        // The stub must accept the reply before the app can see it.
        assertEquals(200, reply.getResponseCode());

        // A fresh form built without an intent shows the unread notice once it has fetched one
        // message and one reply.
        ActivityAddWork again = Robolectric.buildActivity(ActivityAddWork.class).setup().get();
        TextView notice = again.findViewById(id(again, "txt_newinfo"));
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("您有1条留言,1条回复未读", notice.getText().toString());
        notice.performClick();
        Intent listIntent = shadowOf(again).getNextStartedActivity();
        ActivityWorkList list = Robolectric.buildActivity(ActivityWorkList.class, listIntent).setup().get();
        ListView works = ((ListViewEx) list.findViewById(id(list, "yst_listView"))).getRefreshableView();
        // Waits until the adapter holds a data row besides its headers and footers.
        waitFor(() -> works.getAdapter().getCount() > works.getHeaderViewsCount() + works.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The first data row comes after the header views; it must be laid out at the list's full
        // width and carry the unread red circle.
        View row = works.getChildAt(works.getHeaderViewsCount());
        assertEquals(works.getWidth(), row.getWidth());
        assertEquals("提现没到账", ((TextView) row.findViewById(id(list, "title"))).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(id(list, "red_circle")).getVisibility());
        row.performClick();

        // Tapping the row opens the reply screen, which shows the reply; four stars and save must
        // set the work's star to "4" and close that screen.
        Intent childIntent = shadowOf(list).getNextStartedActivity();
        ActivityWorkListChild child = Robolectric.buildActivity(ActivityWorkListChild.class, childIntent).setup().get();
        ListView replies = ((ListViewEx) child.findViewById(id(child, "yst_listView"))).getRefreshableView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已为您处理", ((TextView) replies.getChildAt(0).findViewById(id(child, "content"))).getText().toString());
        child.findViewById(id(child, "iv_star_4")).performClick();
        child.findViewById(id(child, "btn_save")).performClick();
        waitFor(() -> "4".equals(work.star));
        assertTrue(child.isFinishing());

        // Reopened with the same intent, the stars are disabled once rated, and all screens in
        // this test shared a single visitor.
        ActivityWorkListChild rated = Robolectric.buildActivity(ActivityWorkListChild.class, childIntent).setup().get();
        assertFalse(rated.findViewById(id(rated, "iv_star_1")).isEnabled());
        assertEquals(1, backend.visitors.size());

        // the list's first page again: the reply read above stays read
        boolean[] refreshed = {false};
        WorkListRequest.getInstance(list).fetchList(0, 10, 0, (success, data) -> refreshed[0] = success);
        waitFor(() -> refreshed[0]);
        // After the refresh the backend still counts one reply and none unread, so the read mark
        // set above is kept.
        assertEquals(1, WorkReplyRequest.getInstance(list).countReplies());
        assertEquals(0, WorkReplyRequest.getInstance(list).countUnread());
    }

    @Test
    public void deletedPictureIsNotSent() throws Exception {
        ActivityAddWork addWork = openAddWork();
        // Two pictures, then the first deleted: the saved work must point at the second upload
        // only.
        attachPicture(addWork, 1);
        attachPicture(addWork, 2);
        addWork.findViewById(id(addWork, "iv_img1")).performClick();
        tapPopup(addWork, "btn_del");
        type(addWork, "txt_title", "提现没到账");
        type(addWork, "txt_content", "昨天提现的100元还没有到账");
        type(addWork, "txt_tel", "13900000000");
        addWork.findViewById(id(addWork, "yst_top_info")).performClick();
        waitFor(addWork::isFinishing);
        // Relies on backend.uploads iterating in the order the uploads arrived, so index 1 is the
        // second picture's key.
        String second = new ArrayList<>(backend.uploads.keySet()).get(1); // "up/<upload id>.jpg"
        assertEquals(second, "up/" + backend.works.values().iterator().next().aid + ".jpg");
    }
}
