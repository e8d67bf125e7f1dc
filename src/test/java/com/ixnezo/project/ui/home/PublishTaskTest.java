/*
 * Robolectric tests for publishing a public task. They run the way-choice screen, then step one of
 * the form (AddTaskActivity), whose picker results are fed in through onActivityResult by request
 * code and checked through toasts. Step two (AddTask2Activity) uploads the photos, publishes and
 * opens the deposit screen, and a publish the backend refuses can be sent again. The deposit is
 * paid from the wallet after a password check, or left unpaid when WeChat is chosen. The helpers
 * result, photo, stepTwo and depositScreen build these inputs and starting states.
 */
package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.ResultAddTask;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.TestAccess;

@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        // Runs whatever each test left queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the data intent a picker screen hands back, with one string extra.
     */
    private static Intent result(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    /**
     * Writes a four-byte file with the given name in the cache folder and returns its path.
     * Calling it again with the same name overwrites that file.
     */
    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        return file.getPath();
    }

    @Test
    public void choosingToPublishAloneOpensTheTaskForm() {
        backend.signedIn("13900000011", "secret1");
        SelectTaskWayActivity activity = Robolectric.buildActivity(SelectTaskWayActivity.class).setup().get();
        // getNextStartedActivity uses up each started intent, so the second assertion reads the
        // start caused by the second tap.
        HomeFixtures.click(activity.findViewById(R.id.layoutSelf));
        assertEquals(AddTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HomeFixtures.click(activity.findViewById(R.id.layoutSpecifiedVehicle));
        assertEquals(DesignateTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stepOneChecksTheFormAndHandsItToStepTwo() throws IOException {
        backend.signedIn("13900000012", "secret1");
        AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        // Submitting with nothing chosen is stopped at the first check, the missing ad image.
        HomeFixtures.click(activity.actionBarRightText);
        assertEquals("请选择广告图", ShadowToast.getTextOfLatestToast());

        String image = photo("ad.jpg");
        // Request codes 4, 5, 6 and 7 fill the image path, category, minimum people and maximum
        // people. A minimum of 5 with a maximum of 3 is rejected with the people-count toast.
        activity.onActivityResult(4, Activity.RESULT_OK, result("path", image));
        activity.onActivityResult(5, Activity.RESULT_OK, result("title", "餐饮美食"));
        activity.onActivityResult(6, Activity.RESULT_OK, result("title", "5"));
        activity.onActivityResult(7, Activity.RESULT_OK, result("title", "3"));
        HomeFixtures.click(activity.actionBarRightText);
        assertEquals("您输入的人数要求不合法，请重新输入", ShadowToast.getTextOfLatestToast());

        // Raising the maximum to 8 makes the count valid. Codes 2 and 3 set dates 2 and 6 days
        // out, and codes 8 and 9 set 10 and 20.
        activity.onActivityResult(7, Activity.RESULT_OK, result("title", "8"));
        activity.onActivityResult(2, Activity.RESULT_OK, result("str_Days_1", HomeFixtures.day(2)));
        activity.onActivityResult(3, Activity.RESULT_OK, result("str_Days_1", HomeFixtures.day(6)));
        activity.onActivityResult(8, Activity.RESULT_OK, result("title", "10"));
        activity.onActivityResult(9, Activity.RESULT_OK, result("title", "20"));
        HomeFixtures.click(activity.actionBarRightText);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTask2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(image, next.getStringExtra("imagePath"));
        assertEquals("5", next.getStringExtra("min_people"));
        assertEquals("8", next.getStringExtra("max_people"));
        // zend_time comes out as day 16, ten days after the day-6 date given with code 3, matching
        // the 10 given with code 8.
        assertEquals(HomeFixtures.day(16), next.getStringExtra("zend_time"));
        assertEquals("20", next.getStringExtra("priceStr"));
    }

    /** Step two of the form handed on by step one, with one photo chosen. */
    private AddTask2Activity stepTwo(String tel, String startDay, String endDay) throws IOException {
        // Signs in, opens step two with the extras step one passes on, and returns one chosen
        // photo through request code 1.
        backend.signedIn(tel, "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTask2Activity.class)
                .putExtra("imagePath", photo("ad.jpg")).putExtra("title", "餐饮美食").putExtra("min_people", "1")
                .putExtra("max_people", "4").putExtra("bend_time", HomeFixtures.day(2))
                .putExtra("zstar_time", startDay).putExtra("zend_time", endDay)
                .putExtra("priceStr", "20");
        AddTask2Activity activity = Robolectric.buildActivity(AddTask2Activity.class, intent).setup().get();
        activity.onActivityResult(1, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(photo("p1.jpg")))));
        return activity;
    }

    @Test
    public void stepTwoUploadsThePhotosPublishesAndOpensTheDeposit() throws IOException {
        AddTask2Activity activity = stepTwo("13900000013", HomeFixtures.day(6), HomeFixtures.day(16));
        // With one photo chosen, the photo adapter reports 2 items.
        assertEquals(2, activity.photoAdapter.getCount());
        activity.edTaskRequirements.setText("车门两侧张贴");

        HomeFixtures.click(activity.actionBarRightText);
        // Upload and publish are asynchronous, so the test waits until the next screen has been
        // started.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskPrePaymentActivity.class.getName(), next.getComponent().getClassName());
        ResultAddTask task = (ResultAddTask) next.getSerializableExtra("ResultAddTask");
        assertEquals("餐饮美食", task.title);
        // max_people 4 comes back from the backend as sent in the extra.
        assertEquals(4, task.max_people);
        // Opening the deposit screen does not mark the saved order as paid.
        assertFalse(activity.userApi.getSavedOrder().isPaySucc);
    }

    @Test
    public void aRefusedPublishCanBeSentAgain() throws IOException {
        // the end comes before the start: the backend refuses the task
        AddTask2Activity activity = stepTwo("13900000014", HomeFixtures.day(16), HomeFixtures.day(6));
        // After the refusal the submit button is enabled again and the loading dialog is
        // dismissed.
        HomeFixtures.click(activity.actionBarRightText);
        BackendRule.await(() -> activity.actionBarRightText.isEnabled());
        assertFalse(activity.loadingDialog.isShowing());

        // performClick is used without idling the looper, so the loading dialog and the disabled
        // button can be seen before the request comes back.
        activity.actionBarRightText.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        assertFalse(activity.actionBarRightText.isEnabled());
        // The second refusal enables the button again as well.
        BackendRule.await(() -> activity.actionBarRightText.isEnabled());
    }

    /**
     * Signs in, puts wallet yuan in the wallet, publishes a task for up to 4 cars at 5 each, saves
     * the order as unpaid and opens the deposit screen with the result.
     */
    private TaskPrePaymentActivity depositScreen(String tel, double wallet) {
        backend.signedIn(tel, "secret1");
        TestAccess.credit(backend.carAds, tel, wallet);
        Reply<ResultAddTask> added = new Reply<>();
        HomeFixtures.api().publishTask(Arrays.asList("p.jpg"), "教育培训", "1", "4", HomeFixtures.day(2),
                HomeFixtures.day(6), HomeFixtures.day(16), "5", "", "北京市", "", "ad.jpg", added);
        HomeFixtures.api().saveOrder(added.await().data.p_id, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskPrePaymentActivity.class)
                .putExtra("ResultAddTask", added.result.data);
        return Robolectric.buildActivity(TaskPrePaymentActivity.class, intent).setup().get();
    }

    @Test
    public void theDepositIsPaidFromTheWalletAfterThePasswordCheck() {
        TaskPrePaymentActivity activity = depositScreen("13900000014", 50);
        // The deposit is 4 cars × 5 = 20.
        assertEquals("20.0元", activity.tvTotalMoney.getText().toString());

        // Paying with no method chosen only shows a toast.
        HomeFixtures.click(activity.findViewById(R.id.btn_pay));
        assertEquals("请选择一种合适的支付方式", ShadowToast.getTextOfLatestToast());

        // Tapping the balance row checks its checkbox, which the pay button needs before it asks
        // for the password.
        HomeFixtures.click(activity.findViewById(R.id.layoutBalance));
        assertTrue(activity.cb_balance.isChecked());
        HomeFixtures.click(activity.findViewById(R.id.btn_pay));
        AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.edInput)).setText("secret1");
        HomeFixtures.click(password.getButton(DialogInterface.BUTTON_POSITIVE));

        BackendRule.await(() -> activity.userApi.getSavedOrder().isPaySucc);
        // 50 − 20 = 30 remains in the wallet.
        assertEquals(30.0, backend.carAds.balanceOf("13900000014"), 0.001);
        assertEquals("支付成功", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void weChatWithoutItsAppLeavesTheDepositUnpaid() {
        // The wallet is empty and WeChat is chosen, so the payment cannot come from the balance.
        TaskPrePaymentActivity activity = depositScreen("13900000015", 0);
        HomeFixtures.click(activity.findViewById(R.id.layoutWechat));
        HomeFixtures.click(activity.findViewById(R.id.btn_pay));

        // No WeChat client is installed under Robolectric, so the failure toast appears and the
        // order stays unpaid.
        BackendRule.await(() -> "支付失败,未检测到微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.userApi.getSavedOrder().isPaySucc);
    }
}
