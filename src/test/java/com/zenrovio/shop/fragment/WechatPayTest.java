/*
 * Tests the WeChat payment path. payWithWechat opens the pay screen, waits for it to load, selects
 * WeChat and presses pay. Without the WeChat app, the failure text must appear in the activity's
 * window and the order stays "0". With WXAPIFactory.installed set, the test builds
 * WXPayEntryActivity from an intent carrying the pay command and ERR_OK, as WeChat's answer would.
 * The success dialog must then appear, and dismissing it must close the screen with RESULT_OK.
 */
package com.zenrovio.shop.fragment;

import static com.zenrovio.shop.ShopTestServer.launch;
import static com.zenrovio.shop.ShopTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.advertsplayer.wxapi.WXPayEntryActivity;
import com.zenrovio.shop.ShopTestServer;
import com.zenrovio.shop.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order with WeChat: refused without a WeChat app; with one (set by the test), WeChat's answer ends it. */
@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ShopTestServer.start();
    }

    @After
    public void idle() {
        // installed is a static flag, so it is reset here; otherwise the next test would run with
        // WeChat present.
        WXAPIFactory.installed = false;
        shadowOf(Looper.getMainLooper()).idle();
    }

    private OrderPayActivity payWithWechat(String order) throws Exception {
        OrderPayActivity activity = launch(OrderPayActivity.createIntent(app, order));
        TextView balance = (TextView) activity.findViewById(R.id.ftv_pay_price_balance);
        waitFor(() -> balance.getText().toString().endsWith("00.00"));
        activity.findViewById(R.id.rb_pay_wechat).performClick();
        activity.findViewById(R.id.btn_pay_immediately).performClick();
        return activity;
    }

    /**
     * Searches the view tree depth-first for a TextView whose text matches exactly. Views that are
     * not ViewGroups fail the loop condition at once, so only groups are cast and walked. This
     * finds a message wherever it sits in a window, without knowing its view id.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutWechatTheOrderStaysUnpaid() throws Exception {
        String uid = ShopTestServer.signIn("secret1", "0");
        String order = ShopTestServer.shop.createOrder(uid, "104", 1);
        OrderPayActivity activity = payWithWechat(order);
        View root = activity.getWindow().getDecorView();
        // The failure text must appear inside the activity's own window, which is what root
        // covers.
        waitFor(() -> shows(root, "支付失败,未检测到微信客户端"));
        assertEquals("0", ShopTestServer.shop.state(order));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void wechatAnswerReachesThePayScreen() throws Exception {
        WXAPIFactory.installed = true;
        String uid = ShopTestServer.signIn("secret1", "0");
        OrderPayActivity activity = payWithWechat(ShopTestServer.shop.createOrder(uid, "104", 1));
        // A showing dialog means the screen has handed off to WeChat and is waiting for the
        // answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // WeChat reports the payment to the app's wxapi activity, which passes it on and closes
        Intent answer = new Intent(app, WXPayEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        // setup() takes the entry activity through its start-up, so it reads the intent, passes
        // the result on and finishes in this call.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功"));
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the dismiss handler close the pay screen before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
