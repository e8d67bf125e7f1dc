/*
 * Exercises a category's goods list, the goods detail screen and the path from buying to payment
 * against the shared stub server. Screens are started through their static start methods with the
 * application context, and each test then launches the intent recorded on the application's
 * shadow. Every check that depends on a server answer polls with waitFor, which idles the main
 * looper between tries.
 */
package com.zenrovio.shop.fragment;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.next;
import static com.zenrovio.shop.ShopTestServer.row;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.activity.GoodsCommentListActivity;
import com.zenrovio.shop.activity.GoodsDetailedActivity;
import com.zenrovio.shop.activity.GoodsListActivity;
import com.zenrovio.shop.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Goods of a category, the goods detail (amount, collect, buy) and its comments. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Each test gets a new instance, so this is the application of the current test's environment.
     */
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
    public void categoryGoodsComeTwentyAPageAndOpenTheirDetail() throws Exception {
        GoodsListActivity.start(app, "1");
        GoodsListActivity activity = launch(shadowOf(app).getNextStartedActivity());
        RecyclerView list = ShopTestServer.recycler(activity.findViewById(R.id.fragment_container));
        // The first page holds 20 goods.
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Scrolling far past the end reaches the last row, which loads the next page; category "1"
        // then shows 25, so the second page adds 5.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);

        // Scrolling back gives row 0 a view holder again, which row needs.
        list.scrollToPosition(0);
        row(list, 0).findViewById(R.id.ll_root_view).performClick();
        Intent detail = next(activity);
        assertEquals(GoodsDetailedActivity.class.getName(), detail.getComponent().getClassName());
        // The first goods of category "1" is 101, passed on as the detail's pid extra.
        assertEquals("101", detail.getStringExtra("extra_pid"));
    }

    @Test
    public void detailTotalsTheAmountCollectsAndBuys() throws Exception {
        // The wallet holds 100, enough for the purchase below.
        ShopTestServer.signIn("secret1", "100");
        GoodsDetailedActivity.start(app, "102");
        GoodsDetailedActivity activity = launch(shadowOf(app).getNextStartedActivity());
        TextView price = (TextView) activity.findViewById(R.id.ftv_goods_price);
        // Waits until the price text is longer than one character, the sign used here that the
        // detail has loaded.
        waitFor(() -> price.getText().length() > 1);
        assertEquals("APP广告套餐2", ((TextView) activity.findViewById(R.id.ftv_goods_name)).getText().toString());
        assertEquals("¥20.50", price.getText().toString());

        ViewGroup picker = (ViewGroup) activity.findViewById(R.id.amount_picker_count);
        // The picker's child at index 2 raises the amount from 1 to 2, so the total doubles: 2 ×
        // 20.50 = 41.00.
        picker.getChildAt(2).performClick();
        assertEquals("合计: ¥41.00", ((TextView) activity.findViewById(R.id.ftv_goods_aggregate)).getText().toString());
        ((EditText) picker.getChildAt(1)).setText(""); // an emptied amount counts as 1
        assertEquals("合计: ¥20.50", ((TextView) activity.findViewById(R.id.ftv_goods_aggregate)).getText().toString());

        CheckBox collect = (CheckBox) activity.findViewById(R.id.cb_collection);
        collect.performClick();
        // The box ends up checked once the collect request has been answered.
        waitFor(collect::isChecked);

        activity.findViewById(R.id.blbtn_view_comments).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity() == null); // no comments yet

        activity.findViewById(R.id.btn_buy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, so next below still gets it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = next(activity);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order the purchase created is at state "0" on the server straight after buying.
        assertEquals("0", ShopTestServer.shop.state(pay.getStringExtra("extra_order_number")));
    }
}
