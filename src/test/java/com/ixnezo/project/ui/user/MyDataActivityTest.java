/*
 * Tests the profile screen against the BackendRule backend, checking both what the screen shows
 * and what the server stored. openProfile opens the screen from a plain host activity through its
 * static start helper and waits until the owner's name, loaded from the server, appears.
 * fromServer fetches the user detail directly through the API, so assertions read the stored
 * values rather than the screen. Avatar and sex are changed in place; the nickname goes through a
 * child screen whose result is handed back by hand.
 */
package com.ixnezo.project.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Profile: shown from the server, avatar upload, nickname and sex changes. */
@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private MyDataActivity profile;

    @Before
    public void openProfile() {
        backend.signedIn(UserCentre.OWNER, "secret1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyDataActivity.start(host);
        profile = UserCentre.open(host, MyDataActivity.class);
        // Profile data arrives asynchronously, so the test polls until the name shows the owner
        // before it checks the vehicle label.
        BackendRule.await(() -> UserCentre.OWNER.equals(profile.tvName.getText().toString()));
        assertEquals("认证车辆", profile.mTvMyVehicle.getText().toString());
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private User fromServer() {
        Reply<User> user = new Reply<>();
        UserCentre.api().fetchUserDetail(false, user);
        // UserCentre.ok yields the fetched user, so callers compare against stored fields.
        return UserCentre.ok(user);
    }

    @Test
    public void avatarAndSexAreSaved() throws Exception {
        UserCentre.click(profile.findViewById(R.id.layoutHeadPortail));
        Intent take = shadowOf(profile).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), take.getComponent().getClassName());
        // The photo screen is simulated by handing back a result whose path extra points at the
        // photo from UserCentre.photo().
        shadowOf(profile).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra("path", UserCentre.photo()));
        // Polls the server until the user's image field is non-empty, which shows the upload
        // reached the backend.
        BackendRule.await(() -> !fromServer().image.isEmpty());

        UserCentre.click(profile.findViewById(R.id.layoutSex));
        // Picks the second entry of the sex choice dialog; both the screen label and the stored
        // sex must then match.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        BackendRule.await(() -> "女".equals(profile.tvSex.getText().toString()));
        assertEquals("女", fromServer().sex);
    }

    @Test
    public void nicknameIsCheckedSavedAndShown() {
        UserCentre.click(profile.findViewById(R.id.layoutName));
        Intent modify = shadowOf(profile).peekNextStartedActivityForResult().intent;
        ModifyNikeNameActivity screen = UserCentre.open(profile, ModifyNikeNameActivity.class);
        // A nickname containing "*" is refused, so the screen stays open; the later one with an
        // underscore is accepted.
        screen.ed_nikename.setText("车主*");
        UserCentre.click(screen.findViewById(R.id.btnOk));
        assertTrue(!screen.isFinishing());

        screen.ed_nikename.setText("车主_小王");
        UserCentre.click(screen.findViewById(R.id.btnOk));
        BackendRule.await(screen::isFinishing);
        // The nickname screen's result is delivered by hand; the profile then shows the new name,
        // and the server stores it.
        shadowOf(profile).receiveResult(modify, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("车主_小王", profile.tvName.getText().toString());
        assertEquals("车主_小王", fromServer().nike);
    }
}
