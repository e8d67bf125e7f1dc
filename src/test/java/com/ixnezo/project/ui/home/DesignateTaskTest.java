/*
 * Robolectric tests that drive the designated-task flow through its three screens. The first
 * screen takes an ad image and a start date, sets the end a month later and hands both dates to
 * the car choice. The car choice marks picked cars and publishes the task, then opens the pay
 * screen. The pay screen pays from the wallet after a password dialog, and its success dialog
 * leads to the success screen and back to the index. Each test builds its backend state through
 * BackendRule and HomeFixtures before any screen is built.
 */
package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.ui.IndexActivity;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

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
public class DesignateTaskTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        // Runs whatever each test left queued on the main looper, so posted callbacks run out
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepOneSetsAMonthOfPastingAndOpensTheCarChoice() {
        // The advertiser is signed in before the screen is built, so the screen starts with that
        // account.
        backend.signedIn("13900000021", "secret1");
        DesignateTaskActivity activity = Robolectric.buildActivity(DesignateTaskActivity.class).setup().get();
        // Request code 3 returns the chosen ad image path and code 1 returns the start date. The
        // end date is one month after the start: 2030-01-15 gives 2030-02-15.
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/ad.jpg"));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("str_Days_1", "2030-01-15"));
        assertEquals("2030-02-15", activity.tvEndPutUpDate.getText().toString());

        // HomeFixtures.click also idles the main looper, so the started activity is already
        // recorded when it is read.
        HomeFixtures.click(activity.findViewById(R.id.btnSelectCar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCarActivity.class.getName(), next.getComponent().getClassName());
        // Both dates travel on to the car choice as the extras zstar_time and zend_time.
        assertEquals("2030-01-15", next.getStringExtra("zstar_time"));
        assertEquals("2030-02-15", next.getStringExtra("zend_time"));
    }

    @Test
    public void pickedCarsKeepTheirMarkAndGetTheTask() throws IOException {
        // A certified car owner has to exist so the grid has a car to list. The advertiser signs
        // in last and is the account the screen acts for.
        HomeFixtures.certifiedCarOwner(backend, "13900000022", "京A12345");
        backend.signedIn("13900000023", "secret1");
        // A three-byte file is written in the cache folder, so the screen is given a path that
        // exists.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class)
                .putExtra("imagePath", image.getPath()).putExtra("zstar_time", HomeFixtures.day(5))
                .putExtra("zend_time", HomeFixtures.day(35));
        SelectCarActivity activity = Robolectric.buildActivity(SelectCarActivity.class, intent).setup().get();
        GridView grid = activity.refreshListView.getRefreshableView();
        // The grid is filled from the backend off the main thread, so the test polls until the
        // adapter exists and has at least one row.
        BackendRule.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);

        // Tapping row 0 picks that car, and the button label then counts the picked cars, here
        // one.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("确定指派任务给1辆车", activity.btnSelectCar.getText().toString());
        // The row is built again through getView. A visible mark on the new view shows the pick is
        // kept with the list data, not only on the tapped view.
        View redrawn = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, redrawn.findViewById(R.id.igvSelectStatus).getVisibility());

        HomeFixtures.click(activity.btnSelectCar);
        // Publishing is asynchronous. peekNextStartedActivity waits without using up the intent,
        // which getNextStartedActivity then takes.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignateTaskOkPayActivity.class.getName(), next.getComponent().getClassName());
        // max_people matches the number of picked cars, 1.
        assertEquals(1, ((ResultAddTask) next.getSerializableExtra("ResultAddTask")).max_people);
    }

    @Test
    public void theDesignatedTaskIsPaidFromTheWalletAndEndsOnTheSuccessScreen() {
        // Two owners ask 180 and 260 a month, so the task for both cars costs 180 + 260 = 440.
        String owner = HomeFixtures.certifiedCarOwner(backend, "13900000024", "京B12345", "180");
        String other = HomeFixtures.certifiedCarOwner(backend, "13900000026", "京B12346", "260");
        backend.signedIn("13900000025", "secret1");
        // The wallet gets 500, which is more than the 440 owed.
        TestAccess.credit(backend.carAds, "13900000025", 500);
        Reply<ResultAddTask> added = new Reply<>();
        HomeFixtures.api().publishZTask(Collections.singletonList("ad.jpg"), HomeFixtures.day(5), HomeFixtures.day(35),
                Arrays.asList(TestAccess.carId(backend.carAds, owner), TestAccess.carId(backend.carAds, other)), added);
        // The order is saved as unpaid, and its isPaySucc flag is polled after paying.
        HomeFixtures.api().saveOrder(added.await().data.p_id, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignateTaskOkPayActivity.class)
                .putExtra("ResultAddTask", added.result.data);
        DesignateTaskOkPayActivity activity = Robolectric.buildActivity(DesignateTaskOkPayActivity.class, intent).setup().get();
        // The pay list fills from the backend, so the test waits for both cars before reading the
        // total.
        BackendRule.await(() -> activity.payAdapter.getCount() == 2);
        assertEquals("440.0元", activity.tvTotalMoney.getText().toString());

        // Choosing the balance row before paying makes the pay button open the password dialog.
        HomeFixtures.click(activity.findViewById(R.id.layoutBalance));
        HomeFixtures.click(activity.findViewById(R.id.btn_pay));
        AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.edInput)).setText("secret1");
        HomeFixtures.click(password.getButton(DialogInterface.BUTTON_POSITIVE));
        // The payment is asynchronous, so the test waits for the saved order's paid flag before
        // checking the wallet.
        BackendRule.await(() -> activity.userApi.getSavedOrder().isPaySucc);
        assertTrue(!password.isShowing());
        // 500 − 440 = 60 remains in the wallet.
        assertEquals(60.0, backend.carAds.balanceOf("13900000025"), 0.001);

        // The success dialog is now the latest alert dialog, and its positive button starts
        // DesignateSuccessActivity.
        AlertDialog success = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        HomeFixtures.click(success.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignateSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen is built from the intent that was started, and its OK button returns
        // to IndexActivity.
        DesignateSuccessActivity done = Robolectric.buildActivity(DesignateSuccessActivity.class, next).setup().get();
        HomeFixtures.click(done.findViewById(R.id.btnOk));
        assertEquals(IndexActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
