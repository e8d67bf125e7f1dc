/*
 * Builds WXPayEntryActivity with an intent shaped like WeChat's answer to a payment the user
 * cancelled, running only onCreate. The activity must close itself there, and the last broadcast
 * the application sent must be the pay-result action carrying extra_success false.
 */
package com.zenrovio.advertsplayer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's payment answer reaches the app as the "action_wx_pay_result" broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paymentAnswerIsBroadcastAndTheScreenCloses() {
        Intent answer = new Intent().putExtra(WXAPIFactory.EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        // Only create runs, so the screen must finish during onCreate.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, answer).create().get();
        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The result is taken as the last broadcast sent.
        Intent result = sent.get(sent.size() - 1);
        assertEquals(WXPayEntryActivity.ACTION_WX_PAY_RESULT, result.getAction());
        // The default true makes a missing extra fail too, so the activity must send false
        // explicitly.
        assertEquals(false, result.getBooleanExtra("extra_success", true));
    }
}
