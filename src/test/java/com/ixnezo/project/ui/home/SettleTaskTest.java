/*
 * Robolectric tests for settling a task once its sign-ups have closed. signedUpTask builds the
 * state: an advertiser publishes and pays a deposit of 10, a car owner signs up, and the saved
 * phone and account id are switched back to the advertiser. The first test waits for sign-ups to
 * close, opens the pay screen from the task info screen and pays the rest from the wallet. The
 * second test checks that the amount left to pay on a price in tenths shows without a
 * floating-point tail.
 */
package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.user.MyLaunchTaskInfoActivity;
import com.zenrovio.advertsplayer.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.TestAccess;

@RunWith(RobolectricTestRunner.class)
public class SettleTaskTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        // Runs whatever each test left queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advertiser 13900000042 (100 in the wallet) publishes a task for up to 2 cars at price a car, sign-ups closing
     * in 2 s, and pays the deposit of 10; car owner 13900000041 signs up. The advertiser is signed in again; returns
     * the task id.
     */
    private String signedUpTask(String price) {
        String owner = HomeFixtures.certifiedCarOwner(backend, "13900000041", "京F12345");
        String advertiser = backend.signedIn("13900000042", "secret1");
        TestAccess.credit(backend.carAds, "13900000042", 100);
        // These times are epoch seconds: sign-ups close 2 s from now, and the task runs from one
        // day to three days out.
        long now = System.currentTimeMillis() / 1000;
        Reply<ResultAddTask> added = new Reply<>();
        HomeFixtures.api().publishTask(Arrays.asList("ad.jpg"), "餐饮美食", "1", "2", "" + (now + 2), "" + (now + 86400),
                "" + (now + 3 * 86400), price, "", "北京市", "", "ad.jpg", added);
        String pId = added.await().data.p_id;
        Reply<OrderPrePay> deposit = new Reply<>();
        HomeFixtures.api().prePay(pId, 10, 10, deposit);
        assertTrue(deposit.await().status.success);
        // The owner's phone and account id are saved in place of a fresh sign-in, so the sign-up
        // call acts as the owner.
        HomeFixtures.api().saveLastPhone("13900000041");
        HomeFixtures.api().saveAccountId(owner);
        Reply<String> signUp = new Reply<>();
        HomeFixtures.api().signUp(pId, 1, "", signUp);
        assertTrue(signUp.await().status.success);
        // The advertiser's phone and account id are saved back, so later calls act for the
        // advertiser.
        HomeFixtures.api().saveLastPhone("13900000042");
        HomeFixtures.api().saveAccountId(advertiser);
        return pId;
    }

    @Test
    public void aTaskDueAfterSignUpsIsSettledFromTheWallet() throws InterruptedException {
        String pId = signedUpTask("30");
        // 3 s is past the 2 s sign-up close.
        Thread.sleep(3000); // sign-ups close

        MyLaunchTaskInfoActivity info = Robolectric.buildActivity(MyLaunchTaskInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLaunchTaskInfoActivity.class).putExtra("id", pId)).setup().get();
        View pay = info.findViewById(R.id.btnGoPay);
        // The pay button shows only after the task has loaded, so the test polls for it.
        BackendRule.await(() -> pay.getVisibility() == View.VISIBLE);
        HomeFixtures.click(pay);
        Intent next = shadowOf(info).getNextStartedActivity();
        TaskOkPayActivity activity = Robolectric.buildActivity(TaskOkPayActivity.class, next).setup().get();
        // One car signed up at 30 gives a total of 30. The pending amount is 30 − 10 deposit = 20,
        // and the balance is 100 − 10 = 90.
        assertEquals("30.0元", activity.tvTotalMoney.getText().toString());
        assertEquals("20.0元", activity.tvPendingMoney.getText().toString());
        assertEquals("90.0元", activity.tv_balance.getText().toString());

        HomeFixtures.click(activity.findViewById(R.id.layoutBalance));
        // Choosing the balance hides the other payment options.
        assertEquals(View.GONE, activity.layoutOtherType.getVisibility());
        HomeFixtures.click(activity.findViewById(R.id.btn_pay));
        AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.edInput)).setText("secret1");
        HomeFixtures.click(password.getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> "支付成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Paying the pending 20 leaves 90 − 20 = 70.
        assertEquals(70.0, backend.carAds.balanceOf("13900000042"), 0.001);
        Reply<UserItemTask> task = new Reply<>();
        HomeFixtures.api().fetchMyTaskRead(pId, task);
        // The task's state has moved off the awaiting-payment value.
        assertNotEquals("待付款", task.await().data.state);
    }

    @Test
    public void thePendingAmountOfAPriceInDimesHasNoBinaryTail() {
        Reply<UserItemTask> task = new Reply<>();
        // With one car at 12.9 and a deposit of 10, the double subtraction 12.9 − 10 gives
        // 2.9000000000000004, so the screen must round to show 2.9.
        HomeFixtures.api().fetchMyTaskRead(signedUpTask("12.9"), task);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start builds and launches the pay intent from the host, which is taken back through the
        // host's shadow.
        TaskOkPayActivity.start(host, task.await().data);
        TaskOkPayActivity pay = Robolectric.buildActivity(TaskOkPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("12.9元", pay.tvTotalMoney.getText().toString());
        assertEquals("2.9元", pay.tvPendingMoney.getText().toString());
    }
}
