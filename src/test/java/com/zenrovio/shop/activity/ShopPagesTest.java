/*
 * Checks the web page screen and the photo viewer against the shared stub server, both reached by
 * tapping the first page of a screen's banner. A banner's pages exist only after its data has
 * loaded, so firstBannerPage polls with waitFor before returning one. Touches are built by hand so
 * a test can choose how long a press lasts: a held press opens the save prompt and a short tap
 * closes the viewer. Activities are launched from the intents earlier screens started, so each
 * step depends on the one before it.
 */
package com.zenrovio.shop.activity;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.next;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnezo.project.ui.SavePhotoPupuActivity;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The web page screen (a front-page banner) and the photo viewer (the goods detail's pictures) with save. */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first page of the screen's banner, once its data has loaded. */
    private static View firstBannerPage(Activity activity) throws Exception {
        // The banner view exists only once the screen's data has loaded, so wait for it first.
        waitFor(() -> activity.findViewById(R.id.loop_banner) != null);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.loop_banner)).getChildAt(0);
        // Pages appear only after an adapter is set and at least one page view has been added.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }

    private static void touch(View view, int action, long down) {
        // Touches at (10, 10) with no meta state; giving DOWN and UP the same down time makes them
        // one gesture, and since the event time is now, the time between the two calls sets how
        // long the press lasts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    @Test
    public void urlBannerOpensItsPageInTheWebScreen() throws Exception {
        ShopTestServer.signIn("secret1", "0");
        ShopIndexActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), ShopIndexActivity.class));
        firstBannerPage(home).performClick();
        CommonWebViewActivity web = launch(next(home));
        WebView page = find(web.getWindow().getDecorView());
        // endsWith rather than equals, because the start of the URL comes from the stub's base
        // URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/shopapp.php/product/pintro?pid=101"));
    }

    /**
     * Depth-first search that returns the first WebView it meets, or null if the tree has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving decodes the picture
    public void goodsPicturesOpenTheViewerWhichAsksBeforeSavingAndClosesOnATap() throws Exception {
        // start is called with the application context, so its intent is read from the
        // application's shadow rather than from an activity.
        GoodsDetailedActivity.start(RuntimeEnvironment.getApplication(), "105");
        GoodsDetailedActivity detail = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        firstBannerPage(detail).performClick();
        PhotoViewActivity viewer = launch(next(detail));
        // "1 / 2" shows the viewer opened on the first of the goods' two pictures.
        assertEquals("1 / 2", ((TextView) viewer.findViewById(R.id.tvSize)).getText().toString());

        ImageView photo = (ImageView) viewer.findViewById(R.id.photo_view);
        // The press only means something once the picture has loaded.
        waitFor(() -> photo.getDrawable() != null);
        long down = SystemClock.uptimeMillis();
        touch(photo, MotionEvent.ACTION_DOWN, down);
        // Advancing the looper a second between down and up lets the long-press timeout fire, and
        // that long press is what starts the save prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(photo, MotionEvent.ACTION_UP, down);
        Intent save = next(viewer);
        assertEquals(SavePhotoPupuActivity.class.getName(), save.getComponent().getClassName());
        SavePhotoPupuActivity popup = launch(save);
        popup.findViewById(R.id.btnSave).performClick();
        // The popup must close itself and set its static save flag.
        assertTrue(popup.isFinishing() && SavePhotoPupuActivity.saveRequested);
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        // Robolectric doesn't return the popup's result on its own, so it is handed to the viewer,
        // which then saves and shows the success toast.
        shadowOf(viewer).receiveResult(save, Activity.RESULT_OK, null);
        waitFor(() -> "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh down time with no delay before UP makes a short tap.
        down = SystemClock.uptimeMillis();
        touch(photo, MotionEvent.ACTION_DOWN, down);
        touch(photo, MotionEvent.ACTION_UP, down);
        // The second of looper time lets delayed tap handling run before the viewer is expected to
        // be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }
}
