/*
 * Walks the app's start from the splash screen to the home screen against the shared stub server
 * and saves a screenshot of the result. The class-level screen qualifiers fix the window size, so
 * the screenshot always has the same dimensions, and native graphics mode makes drawing produce
 * real pixels. After checking the toolbar and user texts, the test waits for the front page list
 * to load, toggles its category expand button both ways, lets the splash image finish fading, and
 * then renders the window.
 */
package com.zenrovio.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README's start command): the splash opens the home shell, whose front page loads banners
 * and categories from the replacement server; the home screen is written to target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartAppTest {

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensTheHomeShellWithTheShopFrontPage() throws Exception {
        // setup runs the activity through resume, by which point the splash must already be
        // finishing and have started the home screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShopIndexActivity.class.getName(), next.getComponent().getClassName());

        // The home is built with the intent the splash started, so it receives the same extras.
        ShopIndexActivity home = Robolectric.buildActivity(ShopIndexActivity.class, next).setup().get();
        assertEquals("首页", ((TextView) home.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("登录/注册", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());

        // banner header + the first 16 of 18 categories + expand button + car-ads entry
        RecyclerView list = ShopTestServer.recycler(home.findViewById(R.id.fragment_container));
        // 19 rows = 1 banner header + 16 categories + 1 expand button + 1 car-ads entry.
        ShopTestServer.waitFor(() -> list.getAdapter().getItemCount() == 19);
        View expand = home.findViewById(R.id.rl_shrink_btn);
        expand.performClick();
        // Expanding adds the remaining 2 of the 18 categories, so 19 + 2 = 21; the second tap
        // collapses back to 19.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("收起", ((TextView) home.findViewById(R.id.tv_shrink)).getText().toString());
        expand.performClick();
        assertEquals(19, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash image fades out
        render(home.getWindow().getDecorView(), "home.png");
    }

    /**
     * Idles first so pending layout and drawing have run, then draws the root into a bitmap of its
     * current size; createBitmap throws if either size is zero, so the view must have been laid
     * out.
     */
    static void render(View root, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory of the test run.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless and ignores the quality argument; compress returns false on failure,
            // which the assert turns into a test failure.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
