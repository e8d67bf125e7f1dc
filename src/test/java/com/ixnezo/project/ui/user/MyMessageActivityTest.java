/*
 * Tests the message list against the BackendRule backend through one scenario.
 * UserCentre.joinedTask prepares a task and returns its id, and the owner signing in afterwards
 * sees exactly one sign-up message for it. Tapping the row must open MyLaunchTaskInfoActivity
 * carrying that task id. A long press followed by confirming the dialog must delete the message on
 * the server side, emptying the list.
 */
package com.ixnezo.project.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixnezo.project.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Messages: listed from the server, opened by type, deleted after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpMessageOpensTheTaskAndIsDeletedAfterConfirming() throws Exception {
        String pId = UserCentre.joinedTask(backend, 100);
        UserCentre.signIn(UserCentre.OWNER, "secret1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyMessageActivity.start(host);
        MyMessageActivity messages = UserCentre.open(host, MyMessageActivity.class);
        // Messages load asynchronously, so the test polls the adapter count.
        BackendRule.await(() -> messages.messageAdapter.getCount() == 1);
        assertEquals("有车主报名", messages.messageAdapter.getItem(0).news_title);

        // Builds the row with a null convertView so its click and long-click listeners are bound
        // to position 0.
        View row = messages.messageAdapter.getView(0, null, (ListView) messages.refreshListView.getRefreshableView());
        row.performClick();
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(MyLaunchTaskInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen must receive the same id that joinedTask returned.
        assertEquals(pId, opened.getStringExtra("id"));

        // Calls the row's long-click listener directly, which opens the delete confirmation.
        shadowOf(row).getOnLongClickListener().onLongClick(row);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> messages.messageAdapter.getCount() == 0);
    }
}
