package com.zenrovio.shop.activity;

import static com.zenrovio.shop.ShopTestServer.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo viewer (counter follows the pages) and the web page screen (a banner's link). */
@RunWith(RobolectricTestRunner.class)
public class ViewerScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoViewerCountsThePages() throws Exception {
        PhotoViewActivity.start(app, "http://127.0.0.1/upload/", new ArrayList<>(Arrays.asList("a.png", "b.png")), 1);
        PhotoViewActivity viewer = launch(shadowOf(app).getNextStartedActivity());
        TextView counter = (TextView) viewer.findViewById(R.id.tvSize);
        assertEquals("2 / 2", counter.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1 / 2", counter.getText().toString());
    }

    @Test
    public void webPageShowsTheLinkUnderItsTitle() throws Exception {
        CommonWebViewActivity.start(app, "http://127.0.0.1/shopapp.php/product/pintro?pid=101", "活动");
        CommonWebViewActivity page = launch(shadowOf(app).getNextStartedActivity());
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        WebView web = (WebView) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals("http://127.0.0.1/shopapp.php/product/pintro?pid=101", shadowOf(web).getLastLoadedUrl());
    }
}
