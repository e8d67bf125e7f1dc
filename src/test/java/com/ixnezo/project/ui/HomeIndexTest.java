/*
 * End-to-end test of the home screen against the test backend. The first account registers a car.
 * A second account is credited, publishes an open task plus a task designated to that car, and
 * pays for both. The home screen is then opened as the car owner. Each UserApi call reports
 * through a Reply whose await is read before its data is used, so every server step is done before
 * the next step relies on it.
 */
package com.ixnezo.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.parser.UserApi;
import com.ixnezo.project.ui.home.DesignateTaskReceiveActivity;
import com.ixnezo.project.ui.home.SelectTaskWayActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.TestAccess;

@RunWith(RobolectricTestRunner.class)
public class HomeIndexTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeListsOpenTasksForTheCityAndPromptsADesignatedOwner() {
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        String owner = backend.signedIn("13900000051", "secret1");
        Reply<String> certified = new Reply<>();
        // Submitting a car order under the first account gives the owner a car that the designated
        // task can later name by its id.
        api.submitCarOrder(null, Arrays.asList("car.jpg"), "1-11-111", "北京市", "100", "license.jpg", "京H12345", certified);
        assertTrue(certified.await().status.success);

        backend.signedIn("13900000052", "secret1");
        // The credit of 130 covers both pre-payments below: 30 for the open task plus 100 for the
        // designated one.
        TestAccess.credit(backend.carAds, "13900000052", 130);
        Reply<ResultAddTask> open = new Reply<>();
        api.publishTask(Arrays.asList("ad.jpg"), "教育培训", "1", "3", "2030-01-02", "2030-01-06", "2030-01-16", "10",
                "", "北京市", "", "ad.jpg", open);
        Reply<OrderPrePay> paid = new Reply<>();
        api.prePay(open.await().data.p_id, 30, 30, paid);
        Reply<ResultAddTask> designated = new Reply<>();
        api.publishZTask(Collections.singletonList("ad.jpg"), "2030-02-01", "2030-02-10",
                Collections.singletonList(TestAccess.carId(backend.carAds, owner)), designated);
        Reply<OrderPrePay> designatedPaid = new Reply<>();
        api.prePay(designated.await().data.p_id, 100, 100, designatedPaid);
        assertTrue(paid.await().status.success && designatedPaid.await().status.success);

        // Storing the owner's phone, account id and city makes the home screen start as the owner
        // in 北京市, which the title check expects to end with "-北京".
        api.saveLastPhone("13900000051");
        api.saveAccountId(owner);
        api.saveLastChosenCity("北京市");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(activity.action_bar_title.getText().toString().endsWith("-北京"));
        BackendRule.await(() -> activity.listAdapter.getCount() > 0);
        BackendRule.await(() -> "我的任务".contentEquals(activity.btnCarAuth.getText()));
        // Advances the main looper clock by 200 ms so a delayed step can run before waiting for
        // the designated-task prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignateTaskReceiveActivity.class.getName(), prompt.getComponent().getClassName());
        // The prompt must carry the p_id of the designated task, not the open one.
        assertEquals(designated.result.data.p_id, prompt.getStringExtra("p_id"));

        // The add button must lead to the screen for choosing how to create a task.
        activity.findViewById(com.zenrovio.advertsplayer.R.id.btnTaskAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectTaskWayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
