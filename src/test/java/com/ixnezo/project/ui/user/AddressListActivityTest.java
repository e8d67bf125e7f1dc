/*
 * Drives the delivery-address screens in Robolectric against the backend that BackendRule
 * provides, always starting from a signed-in owner and a freshly built profile screen. Screens
 * never hand results to each other on their own here: every started-for-result intent is recorded,
 * and once the child finishes its result code and intent are passed to the parent with
 * receiveResult, child before parent. openList records the intent the profile used, so the list's
 * result can later reach the profile. One test follows a new address from the edit form through
 * the list back to the profile; the other checks that only a non-default address can be deleted.
 */
package com.ixnezo.project.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.ui.ChooseAreaActivity;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Delivery addresses: add through the edit screen, default address back to the profile, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Profile screen built in signIn before each test; it is the parent that receives the list's
     * result.
     */
    private MyDataActivity profile;
    /**
     * Intent the profile started the list with, set by openList and needed to deliver the list's
     * result back to the profile; it stays null until openList runs.
     */
    private Intent listIntent;

    @Before
    public void signIn() {
        // Signs in before the profile is built, so the screen sets up as the owner.
        backend.signedIn(UserCentre.OWNER, "secret1");
        profile = Robolectric.buildActivity(MyDataActivity.class).setup().get();
    }

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper after the test body, so callbacks
        // posted by the last step run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AddressListActivity openList() {
        UserCentre.click(profile.findViewById(R.id.layoutAddress));
        // peek reads the started intent without consuming it; the test keeps it so receiveResult
        // can match it later.
        listIntent = shadowOf(profile).peekNextStartedActivityForResult().intent;
        AddressListActivity list = UserCentre.open(profile, AddressListActivity.class);
        // Lets the list's posted loading work run before the test reads the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private View row(AddressListActivity list, int position) {
        // Builds a fresh row with a null convertView, so the row's buttons carry listeners bound
        // to that position; the parent is the ListView inside the pull-to-refresh wrapper.
        ListView view = (ListView) list.refreshListView.getRefreshableView();
        return list.addressAdapter.getView(position, null, view);
    }

    @Test
    public void newAddressIsSavedListedAndReturnedAsTheDefault() {
        AddressListActivity list = openList();
        UserCentre.click(list.findViewById(R.id.action_bar_right_btn));
        Intent edit = shadowOf(list).peekNextStartedActivityForResult().intent;
        EditAddressActivity form = UserCentre.open(list, EditAddressActivity.class);
        form.mEdName.setText("王先生");
        // A five-digit phone is refused: the first submit must leave the form open.
        form.mEdPhone.setText("12345");
        form.mEdAddressDetail.setText("望京街1号");
        UserCentre.click(form.findViewById(R.id.btnSubmit));
        assertTrue(!form.isFinishing());

        form.mEdPhone.setText("13900000099");
        UserCentre.click(form.findViewById(R.id.lay_select_address));
        Intent area = shadowOf(form).getNextStartedActivity();
        assertEquals(ChooseAreaActivity.class.getName(), area.getComponent().getClassName());
        // The area picker's result is fed back by hand; its names extra is what the form then
        // shows as the area.
        shadowOf(form).receiveResult(area, Activity.RESULT_OK,
                new Intent().putExtra("names", "北京市北京市朝阳区").putExtra("ids", "11-1101-110105"));
        assertEquals("北京市北京市朝阳区", form.mTvAddress.getText().toString());
        UserCentre.click(form.findViewById(R.id.btnSubmit));
        // Saving goes to the backend asynchronously, so the test polls until the form finishes
        // itself.
        BackendRule.await(form::isFinishing);

        shadowOf(list).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        BackendRule.await(() -> list.addressAdapter.getCount() == 1);
        // The only address comes back with home set to "1", which the test treats as the default
        // flag.
        assertEquals("1", list.addressAdapter.getItem(0).home);

        // Finishing the list sets its result; handing it to the profile must put the default
        // address's detail line on screen and on the logged-in user.
        list.finish();
        shadowOf(profile).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("望京街1号", profile.tvAddress.getText().toString());
        assertEquals("望京街1号", UserCentre.api().getLoginUser().address);
    }

    @Test
    public void onlyAnAddressThatIsNotTheDefaultCanBeDeleted() {
        Reply<String> first = new Reply<>();
        // Addresses are created straight through the API: this one with home "1", the next with
        // "0".
        UserCentre.api().addAddress("", "11-1101-110105", "望京街1号", "王先生", "1", "13900000099", first);
        UserCentre.ok(first);
        Reply<String> second = new Reply<>();
        UserCentre.api().addAddress("", "11-1101-110108", "中关村2号", "李女士", "0", "13900000098", second);
        UserCentre.ok(second);

        AddressListActivity list = openList();
        BackendRule.await(() -> list.addressAdapter.getCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.layoutEmpty).getVisibility());
        // The server's order is not fixed, so the non-default row is located: if row 0 is the
        // default, other is 1, otherwise 0.
        int other = "1".equals(list.addressAdapter.getItem(0).home) ? 1 : 0;

        AlertDialog earlier = ShadowAlertDialog.getLatestAlertDialog();
        row(list, 1 - other).findViewById(R.id.btn_del).performClick();
        // Deleting the default row opens no dialog, which shows as the latest dialog staying the
        // same object.
        assertSame(earlier, ShadowAlertDialog.getLatestAlertDialog());

        row(list, other).findViewById(R.id.btn_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the non-default address, leaving only the default one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> list.addressAdapter.getCount() == 1);
        assertEquals("望京街1号", list.addressAdapter.getItem(0).address);
    }
}
