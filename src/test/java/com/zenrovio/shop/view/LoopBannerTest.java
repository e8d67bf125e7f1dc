/*
 * Puts a LoopBanner in a plain activity and gives it three image URLs with a factory of
 * StringBanner pages. The test then advances the paused main looper's clock with idleFor. Each
 * 3000 ms must turn one page: 0 to 1 to 2, then back to 0 after the last. Re-attaching the banner
 * must not stop it, and after stopLoop nine seconds pass with no turn.
 */
package com.zenrovio.shop.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrovio.shop.banner.StringBanner;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's banner: one page per image, turned every three seconds, back to the first after the last, also after a reload re-attaches it. */
@RunWith(RobolectricTestRunner.class)
public class LoopBannerTest {

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turnsThroughItsPagesWhileLoopingAndStopsWhenStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopBanner banner = new LoopBanner(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        banner.setData(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), () -> new StringBanner("http://127.0.0.1:1", null));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Runs the posted layout work so the pager builds its pages before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        View firstPage = pager.getChildAt(0);
        // Compares exact classes, so a subclass of ImageView as the page would fail.
        assertEquals(ImageView.class, firstPage.getClass());

        banner.startLoop();
        // idleFor moves the looper's clock forward and runs every task due in that span, including
        // the banner's delayed turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, banner.getCurrentItem());

        // A page reload detaches the header and attaches it again: the started banner keeps turning.
        activity.setContentView(new View(activity));
        // Setting other content detached the banner; setting it again attaches it. One more
        // interval must still turn page 0 to 1.
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banner.getCurrentItem());

        banner.stopLoop();
        // 9000 ms spans three turn intervals, and the page must stay at 1 through all of them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(1, banner.getCurrentItem());
    }
}
