/*
 * Robolectric tests that drive shared screens through their own start methods and check what each
 * one sends to the backend, shows or returns. Each test starts a screen from a plain host activity
 * and gets the screen instance through the imported open helper. It then acts on it with the
 * imported click and type helpers, and calls BackendRule.await where the screen works
 * asynchronously. The backend rule supplies signed-in accounts and the test server's base URL,
 * which the photo, share and news checks build on.
 */
package com.ixnezo.project.ui;

import static com.ixnezo.project.ui.AccountTest.click;
import static com.ixnezo.project.ui.AccountTest.open;
import static com.ixnezo.project.ui.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.base.ShareBean;
import com.ixnezo.project.bean.PublicImage;
import com.ixnezo.project.parser.CacheStore;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.dialog.DialogMessageActivity;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, the guide pages, the paste guide, the web page, the photo viewer, share and the message popup. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit creates a new instance for every test, so each test gets its own freshly set-up host
     * to start screens from.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, so callbacks a test left pending
        // execute before it is torn down.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackReachesTheServer() {
        String uid = backend.signedIn("13600000001", "secret1");
        SuggestActivity.start(host);
        SuggestActivity suggest = open(host, SuggestActivity.class);
        type(suggest, R.id.etSuggest, "地图加载慢");
        click(suggest, R.id.btnSubmit);
        // The screen finishing is taken as the sign that the submission completed, so the recorded
        // feedback can be read afterwards.
        BackendRule.await(suggest::isFinishing);
        // Reads the newest entry, size minus one, on the assumption that feedback is appended in
        // arrival order and this test's submission is last.
        Map<String, Object> sent = backend.carAds.feedback.get(backend.carAds.feedback.size() - 1);
        assertEquals(uid, sent.get("uid"));
        assertEquals("地图加载慢", sent.get("content"));
    }

    @Test
    public void guidePagesLeadIntoTheHelpPagesAndRememberTheVersion() {
        LauncherGuiderActivity.start(host);
        LauncherGuiderActivity guide = open(host, LauncherGuiderActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Eleven pages means valid indexes run from 0 to 10, the last one being used below.
        assertEquals(11, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.layoutBottom).getVisibility());
        // Pressing next from index 4 must land on index 5, and the radio group must be visible
        // there.
        click(guide, R.id.btnNext);
        assertEquals(5, pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.radioGroup).getVisibility());
        // Index 10 is the last of the 11 pages; confirming there finishes the guide and leaves the
        // saved version code at 50.
        pager.setCurrentItem(10);
        click(guide, R.id.tvOk);
        assertTrue(guide.isFinishing());
        assertEquals(50, new CacheStore(guide).getSavedVersionCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tiles are decoded for real
    public void pasteGuideShowsTheLongPicture() {
        PasteGuideActivity.start(host);
        PasteGuideActivity guide = open(host, PasteGuideActivity.class);
        ViewGroup tiles = (ViewGroup) guide.longImageView.getChildAt(0);
        // Passes only once at least one tile exists and that tile's drawable is set, meaning a
        // decoded image is actually shown.
        BackendRule.await(() -> tiles.getChildCount() > 0 && ((ImageView) tiles.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void newsPageOpensOnTheServer() {
        backend.signedIn("13600000002", "secret1");
        WebViewActivity.startWithNewsId(host, "消息详情", "9");
        WebViewActivity page = open(host, WebViewActivity.class);
        // The WebView shadow records the last URL loaded. It must equal the URL built for news id
        // 9 and start with the test server's base URL.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(new UserApi(page).buildNewsUrl("9"), url);
        assertTrue(url, url.startsWith(backend.server.baseUrl()));
    }

    @Test
    public void photoViewerCountsPagesAndTheSavePopupConfirms() {
        List<PublicImage> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PublicImage photo = new PublicImage();
            photo.cover = backend.server.baseUrl() + "/photo" + i + ".jpg";
            photos.add(photo);
        }
        // Starting at index 1 of a two-photo list makes the counter read "2 / 2", so the shown
        // position is the index plus one.
        PhotoViewActivity.start(host, 1, photos);
        PhotoViewActivity viewer = open(host, PhotoViewActivity.class);
        assertEquals("2 / 2", ((TextView) viewer.findViewById(R.id.tvSize)).getText().toString());

        // Started for a result from the viewer, so pressing save can be checked as a RESULT_OK
        // finish together with the static saveRequested flag.
        SavePhotoPupuActivity.startForResult(viewer, 1);
        SavePhotoPupuActivity save = open(viewer, SavePhotoPupuActivity.class);
        click(save, R.id.btnSave);
        assertTrue(save.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertTrue(SavePhotoPupuActivity.saveRequested);
    }

    @Test
    public void shareGoesToTheTappedPlatform() {
        ShareDialogActivity.start(host, new ShareBean("新任务", backend.server.baseUrl() + "/app.php/load/share_shop?p_id=1",
                "车身广告", backend.server.baseUrl() + "/icon.png"));
        ShareDialogActivity share = open(host, ShareDialogActivity.class);
        click(share, R.id.btn_share_qq);
        BackendRule.await(share::isFinishing);
        // No QQ client is installed under Robolectric, so tapping the QQ button ends with this
        // toast and the share screen finishing.
        assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagePopupShowsTheMessageUntilConfirmed() {
        DialogMessageActivity.start(RuntimeEnvironment.getApplication(), "您的任务已通过审核");
        // The popup was started from the application context rather than an activity, so its
        // Intent is taken from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DialogMessageActivity popup = Robolectric.buildActivity(DialogMessageActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的任务已通过审核", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling lets any work posted by the button click run before the finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
    }
}
