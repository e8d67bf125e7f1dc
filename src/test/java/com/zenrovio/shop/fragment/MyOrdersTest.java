/*
 * Checks the signed-in user's order list, an order's detail with its attachment and comment
 * button, publishing a comment, and the goods' comment list, all against the shared stub server.
 * Orders are created and delivered directly on the server before the screens open, so each list
 * starts from known data. The first test's steps depend on each other: the comment is written from
 * the detail opened from the list, and the comment list is read last. The second test switches the
 * server into answering the order list without its info and must reset that switch whatever
 * happens.
 */
package com.zenrovio.shop.fragment;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.next;
import static com.zenrovio.shop.ShopTestServer.row;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.activity.GoodsCommentListActivity;
import com.zenrovio.shop.activity.MyOrderListActivity;
import com.zenrovio.shop.activity.OrderDetailedActivity;
import com.zenrovio.shop.activity.OrderPayActivity;
import com.zenrovio.shop.activity.PublishCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My orders: the list with pay and comment buttons, the order detail with its attachments, commenting, the goods comments. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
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
    public void ordersLeadToPaymentDetailAttachmentsAndComment() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        // Two orders for the new user: goods 103 × 1, which stays undelivered, and goods 101 × 2,
        // which is then delivered with one text attachment.
        String unpaid = ShopTestServer.shop.createOrder(uid, "103", 1);
        String delivered = ShopTestServer.shop.createOrder(uid, "101", 2);
        ShopTestServer.shop.deliver(delivered, "text", "文案初稿", "file/1.png");

        MyOrderListActivity.start(app);
        MyOrderListActivity orders = launch(shadowOf(app).getNextStartedActivity());
        RecyclerView list = ShopTestServer.recycler(orders.findViewById(R.id.fragment_container));
        // Both orders must be listed.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the order created last, the delivered one.
        View newest = row(list, 0);
        assertEquals("待评价", ((TextView) newest.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("评价", ((Button) newest.findViewById(R.id.btn_function)).getText().toString());
        // The amount matches the quantity of 2 the delivered order was created with.
        assertEquals("数量: 2", ((TextView) newest.findViewById(R.id.ftv_amount)).getText().toString());

        // Row 1 is the undelivered order, whose function button must open payment for that order's
        // number.
        row(list, 1).findViewById(R.id.btn_function).performClick();
        Intent pay = next(orders);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("extra_order_number"));

        // newest still refers to row 0's view from before, so this opens the delivered order's
        // detail.
        newest.findViewById(R.id.rl_to_order_detailed).performClick();
        OrderDetailedActivity detail = launch(next(orders));
        TextView state = (TextView) detail.findViewById(R.id.tv_order_state);
        // Waits for the state text to fill, the sign that the detail has loaded.
        waitFor(() -> state.getText().length() > 0);
        assertEquals("待评价", state.getText().toString());
        assertEquals("支付方式: 未支付", ((TextView) detail.findViewById(R.id.ftv_pay_way)).getText().toString());

        LinearLayout rows = (LinearLayout) detail.findViewById(R.id.ll_root_view);
        // The comment button is the last child of the rows, so with one attachment the second-last
        // child is that attachment's row.
        TextView attachment = (TextView) rows.getChildAt(rows.getChildCount() - 2);
        assertEquals("附件1", attachment.getText().toString());
        attachment.performClick();
        // Lets the dialog fragment's show finish so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("appendix"));

        Button comment = (Button) rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("立即评价", comment.getText().toString());
        comment.performClick();
        PublishCommentActivity publish = launch(next(detail));
        ((EditText) publish.findViewById(R.id.et_comment_editor)).setText("交付很快");
        // The comment is sent through the options menu item, not a button.
        shadowOf(publish).clickMenuItem(R.id.menu_item_send);
        // Polls the server's stored state of the delivered order until it becomes "4", the test's
        // only sign that the comment reached the server.
        waitFor(() -> ShopTestServer.shop.state(delivered).equals("4"));

        GoodsCommentListActivity.start(app, "101");
        GoodsCommentListActivity comments = launch(shadowOf(app).getNextStartedActivity());
        RecyclerView commentList = ShopTestServer.recycler(comments.findViewById(R.id.fragment_container));
        // Goods 101 now has exactly the one comment just published.
        waitFor(() -> commentList.getAdapter().getItemCount() == 1);
        assertEquals("交付很快", ((TextView) row(commentList, 0).findViewById(R.id.tv_comment_content)).getText().toString());
    }

    @Test
    public void orderListAnsweredWithoutInfoStopsRefreshing() throws Exception {
        ShopTestServer.signIn("secret1", "0");
        // The flag lives on the stub shared by the whole run, so the finally below turns it off
        // again; otherwise later tests would also get order lists without info.
        ShopTestServer.shop.ordersWithoutInfo = true;
        try {
            MyOrderListActivity.start(app);
            MyOrderListActivity orders = launch(shadowOf(app).getNextStartedActivity());
            RecyclerView list = ShopTestServer.recycler(orders.findViewById(R.id.fragment_container));
            // Waits for the toast the list shows when no more data comes.
            waitFor(() -> "没有更多数据了~".equals(ShadowToast.getTextOfLatestToast()));
            // The list's parent is its swipe-refresh layout, whose spinner must have stopped even
            // though the answer carried no orders.
            assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        } finally {
            ShopTestServer.shop.ordersWithoutInfo = false;
        }
    }
}
