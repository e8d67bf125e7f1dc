/*
 * Robolectric tests of a car owner taking part in tasks. Each test first sets up the backend with
 * HomeFixtures: an advertiser's open or designated task and a certified owner signed in last. The
 * tests cover the task detail with collecting and applying, a collect tap before anything has
 * loaded, applying with or without a delivery address, and a designated owner refusing an offer.
 * The helpers with and read build the p_id intent and fetch the task state from the backend.
 */
package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.IndexActivity;
import com.zenrovio.advertsplayer.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.TestAccess;

@RunWith(RobolectricTestRunner.class)
public class TakePartTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        // Runs whatever each test left queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent with(Class<?> screen, String pId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("p_id", pId);
    }

    /**
     * Blocks until the backend returns the task, so assertions see its current counts.
     */
    private static UserItemTask read(String pId) {
        Reply<UserItemTask> task = new Reply<>();
        HomeFixtures.api().fetchTaskRead(pId, task);
        return task.await().data;
    }

    @Test
    public void theTaskDetailShowsTheTaskIsCollectedAndLeadsToApplying() {
        // The advertiser publishes a task for up to 3 cars, then the owner signs in last and is
        // the account the screens act for.
        String pId = HomeFixtures.openTask(backend, "13900000031", "汽车服务");
        HomeFixtures.certifiedCarOwner(backend, "13900000032", "京C12345");
        TaskInfoActivity activity = Robolectric.buildActivity(TaskInfoActivity.class, with(TaskInfoActivity.class, pId)).setup().get();
        BackendRule.await(() -> "汽车服务".contentEquals(activity.tvTitle.getText()));
        // 0/3 means no sign-ups yet out of 3 places.
        assertEquals("0/3", activity.tvPersonNum.getText().toString());
        assertTrue(activity.btnApply.isEnabled());

        HomeFixtures.click(activity.igvCollect);
        // The screen's own task flag turns to 1 first, and the backend then confirms the
        // collection.
        BackendRule.await(() -> activity.task.collection == 1);
        assertEquals(1, read(pId).collection);

        HomeFixtures.click(activity.btnApply);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskOkApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pId, next.getStringExtra("p_id"));
    }

    @Test
    public void collectingBeforeTheTaskHasLoadedDoesNothing() {
        backend.signedIn("13900000038", "secret1");
        // The id "nope" matches no task, so nothing loads.
        TaskInfoActivity activity = Robolectric.buildActivity(TaskInfoActivity.class, with(TaskInfoActivity.class, "nope")).setup().get();
        HomeFixtures.click(activity.igvCollect);
        // Tapping collect with no task loaded starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void applyingToCopyItOneselfNeedsAnAddressWhileTheCooperationAreaDoesNot() {
        String pId = HomeFixtures.openTask(backend, "13900000033", "餐饮美食");
        HomeFixtures.certifiedCarOwner(backend, "13900000034", "京D12345");
        TaskOkApplyActivity activity = Robolectric.buildActivity(TaskOkApplyActivity.class, with(TaskOkApplyActivity.class, pId)).setup().get();
        // Idling lets the loaded task reach the screen before the options are tapped.
        shadowOf(Looper.getMainLooper()).idle();

        HomeFixtures.click(activity.cbSelfCopy);
        HomeFixtures.click(activity.btnOk);
        // Copying the ad oneself needs a delivery address, and this owner has none.
        assertEquals("您没有添加收货地址", ShadowToast.getTextOfLatestToast());

        HomeFixtures.click(activity.cbCooperationArea);
        // Checking the cooperation area unchecks self-copy, so only one of the two is chosen.
        assertFalse(activity.cbSelfCopy.isChecked());
        HomeFixtures.click(activity.btnOk);
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(IndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The apply call raised the task's sign-up count to 1.
        assertEquals(1, read(pId).people);
    }

    @Test
    public void aDesignatedCarOwnerSeesTheOfferAndRefusesIt() {
        // Two owners at 180 and 260 make a designated task of 440, exactly the amount credited and
        // prepaid.
        String owner = HomeFixtures.certifiedCarOwner(backend, "13900000035", "京E12345", "180");
        String other = HomeFixtures.certifiedCarOwner(backend, "13900000037", "京E12346", "260");
        backend.signedIn("13900000036", "secret1");
        TestAccess.credit(backend.carAds, "13900000036", 440);
        Reply<ResultAddTask> added = new Reply<>();
        HomeFixtures.api().publishZTask(Collections.singletonList("ad.jpg"), HomeFixtures.day(5), HomeFixtures.day(14),
                Arrays.asList(TestAccess.carId(backend.carAds, owner), TestAccess.carId(backend.carAds, other)), added);
        String pId = added.await().data.p_id;
        Reply<OrderPrePay> paid = new Reply<>();
        HomeFixtures.api().prePay(pId, 440, 440, paid);
        assertTrue(paid.await().status.success);

        // The owner's phone and account id are saved, so the offer screen acts for that owner.
        HomeFixtures.api().saveLastPhone("13900000035");
        HomeFixtures.api().saveAccountId(owner);
        DesignateTaskReceiveActivity activity = Robolectric.buildActivity(DesignateTaskReceiveActivity.class,
                with(DesignateTaskReceiveActivity.class, pId)).setup().get();
        BackendRule.await(() -> activity.tvReward.getText().length() > 0);
        // The reward shown is this owner's own asking price, 180.
        assertEquals("180.0元", activity.tvReward.getText().toString());

        HomeFixtures.click(activity.findViewById(R.id.btnNotAccept));
        // Refusing the offer closes the screen.
        BackendRule.await(activity::isFinishing);
    }
}
