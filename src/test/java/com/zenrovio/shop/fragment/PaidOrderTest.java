/*
 * Checks the pay screen of an order the server has already delivered. The screen must show the
 * server's refusal in an AlertDialog, and dismissing that dialog must close the screen without a
 * success result.
 */
package com.zenrovio.shop.fragment;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pay screen of an order that can no longer be paid tells the server's reason and closes, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaidOrderTest {

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payScreenOfAPaidOrderShowsWhyAndCloses() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        String order = ShopTestServer.shop.createOrder(uid, "107", 1);
        // Delivering the order on the server before the screen opens makes it no longer payable.
        ShopTestServer.shop.deliver(order, "text", "已交付", "");
        OrderPayActivity activity = launch(OrderPayActivity.createIntent(RuntimeEnvironment.getApplication(), order));
        // The instanceof test is also false while no dialog exists yet, so this needs no separate
        // null check.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单已支付", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        // Lets the dismiss handler run before the finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is an Activity's default result code, so this shows the screen never set
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
