/*
 * Tests my tasks and the screens reached from them against the BackendRule backend. row builds a
 * list row with fresh listeners, and read fetches a task straight from the API so assertions see
 * stored data. The tests cover a joined task whose start photo is only allowed once its start time
 * has passed, a launched task's progress and applicant list, an unpaid launched task offering
 * payment, a cover image that does nothing before loading, removing two collections whose rows
 * were bound before either removal, and the certified vehicle screen.
 */
package com.ixnezo.project.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.ixnezo.project.ui.home.PutUpApplyListActivity;
import com.ixnezo.project.ui.home.TaskOkPayActivity;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** My tasks, a joined task with its GPS-stamped photos, a launched task with its actions, my vehicle. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskListActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(MyTaskListActivity list, int position) {
        // A null convertView gives a freshly bound row; its listeners belong to that position.
        return list.taskAdapter.getView(position, null, (ListView) list.refreshListView.getRefreshableView());
    }

    private UserItemTask read(String pId) {
        Reply<UserItemTask> task = new Reply<>();
        UserCentre.api().fetchTaskRead(pId, task);
        return UserCentre.ok(task);
    }

    @Test
    public void joinedTaskTakesItsStartPhotoOnlyOnceStickingHasBegun() throws Exception {
        String pId = UserCentre.joinedTask(backend, 6);
        // Stores a location before the photo is taken, so the task screen has a position to go
        // with the start photo.
        UserCentre.api().saveLocation("116.48", "39.99", "北京市", "北京市");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyTaskListActivity.start(host);
        MyTaskListActivity list = UserCentre.open(host, MyTaskListActivity.class);
        BackendRule.await(() -> list.taskAdapter.getCount() == 1);
        // Without a new sign-in the row is not one of the viewer's launched tasks; the next test
        // signs in as the owner and gets true.
        assertFalse(list.taskAdapter.getItem(0).isMyTask);

        row(list, 0).performClick();
        MyTaskInfoActivity info = UserCentre.open(list, MyTaskInfoActivity.class);
        BackendRule.await(() -> "洗车优惠".equals(info.mTvTitle.getText().toString()));
        UserCentre.click(info.findViewById(R.id.img_start));
        // Clicking start before the start time opens nothing.
        assertNull(shadowOf(info).getNextStartedActivity());

        // zstar_time is in seconds, so times 1000 gives milliseconds; the sleep lasts until 300 ms
        // past the start, and Math.max keeps it from going negative when the start has already
        // passed.
        Thread.sleep(Math.max(0, info.task.zstar_time * 1000 - System.currentTimeMillis() + 300));
        UserCentre.click(info.findViewById(R.id.img_start));
        Intent take = shadowOf(info).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), take.getComponent().getClassName());
        shadowOf(info).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra("path", UserCentre.photo()));
        // Polls the stored task until its start image field is set, which shows the photo was
        // uploaded.
        BackendRule.await(() -> !String.valueOf(read(pId).zstar_image).isEmpty());
    }

    @Test
    public void launchedTaskShowsItsProgressAndOpensTheApplicants() throws Exception {
        String pId = UserCentre.joinedTask(backend, 100);
        UserCentre.signIn(UserCentre.OWNER, "secret1");
        MyTaskListActivity list = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        BackendRule.await(() -> list.taskAdapter.getCount() == 1);
        assertTrue(list.taskAdapter.getItem(0).isMyTask);

        row(list, 0).performClick();
        MyLaunchTaskInfoActivity info = UserCentre.open(list, MyLaunchTaskInfoActivity.class);
        BackendRule.await(() -> "洗车优惠".equals(info.mTvTitle.getText().toString()));
        // One applicant out of two places shows as "1/2", and 1 of 2 is 50%; the complete button
        // stays hidden for this task.
        assertEquals("1/2", info.mTvCountLaunch.getText().toString());
        assertEquals("50%", info.mTvProgress.getText().toString());
        assertEquals(View.GONE, info.mBtnComplete.getVisibility());

        UserCentre.click(info.findViewById(R.id.lay_apply));
        Intent applicants = shadowOf(info).getNextStartedActivity();
        assertEquals(PutUpApplyListActivity.class.getName(), applicants.getComponent().getClassName());
        // The applicant list receives the task id under the key p_id.
        assertEquals(pId, applicants.getStringExtra("p_id"));
    }

    @Test
    public void unpaidLaunchedTaskOffersPayment() {
        backend.signedIn(UserCentre.OWNER, "secret1");
        Reply<com.ixnezo.project.bean.ResultAddTask> added = new Reply<>();
        // Epoch seconds one day ahead; the end time passed below is one more day, 86400 seconds,
        // after the start.
        long start = System.currentTimeMillis() / 1000 + 86400;
        UserCentre.api().publishTask(java.util.Arrays.asList("ad.jpg"), "新店开业", "1", "3", "" + start, "" + start,
                "" + (start + 86400), "30", "", "北京", "", "", added);
        String pId = UserCentre.ok(added).p_id;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyLaunchTaskInfoActivity.startForResult(host, pId, 0);
        MyLaunchTaskInfoActivity info = UserCentre.open(host, MyLaunchTaskInfoActivity.class);
        // Nobody has joined the new, unpaid task, so progress is 0% and the complete button
        // appears, leading to the payment screen.
        BackendRule.await(() -> info.mBtnComplete.getVisibility() == View.VISIBLE);
        assertEquals("0%", info.mTvProgress.getText().toString());
        UserCentre.click(info.mBtnComplete);
        assertEquals(TaskOkPayActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchedTaskCoverDoesNothingBeforeTheTaskHasLoaded() {
        backend.signedIn(UserCentre.OWNER, "secret1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The id matches no task, so the screen never finishes loading, and the cover click must
        // start nothing.
        MyLaunchTaskInfoActivity.startForResult(host, "nope", 0);
        MyLaunchTaskInfoActivity info = UserCentre.open(host, MyLaunchTaskInfoActivity.class);
        UserCentre.click(info.findViewById(R.id.img_ad));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void collectionsRemovedOneAfterTheOtherBothLeaveTheList() {
        backend.signedIn(UserCentre.OWNER, "secret1");
        long start = System.currentTimeMillis() / 1000 + 86400;
        for (String title : new String[] {"新店开业", "周年庆"}) {
            Reply<com.ixnezo.project.bean.ResultAddTask> added = new Reply<>();
            UserCentre.api().publishTask(java.util.Arrays.asList("ad.jpg"), title, "1", "3", "" + start, "" + start,
                    "" + (start + 86400), "30", "", "北京", "", "", added);
            Reply<String> collected = new Reply<>();
            // Collects each newly published task, so the list opened with type 1 shows both.
            UserCentre.api().addCollection(UserCentre.ok(added).p_id, collected);
            UserCentre.ok(collected);
        }
        MyTaskListActivity list = Robolectric.buildActivity(MyTaskListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        BackendRule.await(() -> list.taskAdapter.getCount() == 2);
        // Both rows bound before either removal, as when the second is confirmed before the first reply.
        View first = row(list, 0);
        View second = row(list, 1);
        removeCollection(first);
        // Each removal is awaited, so the second row was bound at position 1 while the list has
        // already shrunk to one row, and the list must still end up empty.
        BackendRule.await(() -> list.taskAdapter.getCount() == 1);
        removeCollection(second);
        BackendRule.await(() -> list.taskAdapter.getCount() == 0);
    }

    private static void removeCollection(View row) {
        // The long press opens the confirmation; clicking its positive button removes the
        // collection.
        shadowOf(row).getOnLongClickListener().onLongClick(row);
        UserCentre.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void myVehicleShowsTheCertifiedCar() throws Exception {
        UserCentre.joinedTask(backend, 100);
        MyVehicleActivity vehicle = Robolectric.buildActivity(MyVehicleActivity.class).setup().get();
        // The vehicle loads asynchronously; a certified car shows its model and status and hides
        // the modify section.
        BackendRule.await(() -> vehicle.vehicle != null);
        assertEquals("大众 朗逸", vehicle.tvModel.getText().toString());
        assertEquals("已认证", vehicle.tvAuthStatus.getText().toString());
        assertEquals(View.GONE, vehicle.layoutModify.getVisibility());
    }
}
