/*
 * Tests OrderPayActivity under Robolectric against ShopTestServer. Each test signs in a user with
 * a password and a wallet balance, creates an order, opens the pay screen for it, and waits until
 * the screen has loaded. It then clicks through the payment and checks the order state on the
 * server, the balance and the activity's result. Dialogs are always read through
 * ShadowDialog.getLatestDialog, so every check and both helpers act on whichever dialog opened
 * last.
 */
package com.zenrovio.shop.fragment;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.activity.OrderPayActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order: from the wallet with the password (asked again when wrong), or with Alipay. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        // Runs the work still queued on the main looper, so tasks posted by one test finish before
        // the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walletPaymentChecksThePasswordAndPays() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "100");
        String order = ShopTestServer.shop.createOrder(uid, "102", 2);
        OrderPayActivity activity = launch(OrderPayActivity.createIntent(app, order));
        TextView balance = (TextView) activity.findViewById(R.id.ftv_pay_price_balance);
        // The balance text fills in only after the screen has loaded its data, so the clicks wait
        // for the signed-in 100.00. Two of goods "102" then total 41.00.
        waitFor(() -> balance.getText().toString().endsWith("100.00"));
        assertEquals("合计: ¥41.00", ((TextView) activity.findViewById(R.id.ftv_goods_aggregate)).getText().toString());

        activity.findViewById(R.id.switch_pay_balance).performClick();
        activity.findViewById(R.id.btn_pay_immediately).performClick();
        enterPassword("wrong12");
        // A wrong password leaves the flow in a dialog whose title changes to the retry prompt;
        // waitFor polls until that title shows.
        waitFor(() -> "密码错误,请重试".equals(title()));
        enterPassword("secret1");
        waitFor(() -> ShopTestServer.shop.state(order).equals("1"));
        // 100.00 minus the 41.00 total leaves 59.00. BigDecimal.equals also compares scale, so a
        // balance such as "59.0" would fail this check.
        assertEquals(new BigDecimal("59.00"), ShopTestServer.shop.balance(uid));

        // The null check comes first because the latest dialog can still be one without
        // android.R.id.message. Without it the cast chain would throw instead of letting waitFor
        // poll again.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "支付成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void alipayThatIsNotPaidLeavesTheOrderOpen() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        String order = ShopTestServer.shop.createOrder(uid, "101", 1);
        OrderPayActivity activity = launch(OrderPayActivity.createIntent(app, order));
        TextView balance = (TextView) activity.findViewById(R.id.ftv_pay_price_balance);
        waitFor(() -> balance.getText().toString().endsWith("00.00"));
        // A zero balance disables the wallet switch, so the pay button below uses the other
        // payment method.
        assertTrue(!activity.findViewById(R.id.switch_pay_balance).isEnabled());

        activity.findViewById(R.id.btn_pay_immediately).performClick();
        // Passes once no dialog is showing, which means the payment attempt has returned; it also
        // passes if no dialog was ever opened.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", ShopTestServer.shop.state(order));
        assertTrue(!activity.isFinishing());
    }

    /**
     * Returns null when the latest dialog has no tv_title. The caller's equals then gives false,
     * so the test keeps waiting instead of failing.
     */
    private static String title() {
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    /**
     * The latest dialog must be the password AlertDialog. The looper is idled after the click so
     * the click handler runs before the caller's next check.
     */
    private static void enterPassword(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pass_editor)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
