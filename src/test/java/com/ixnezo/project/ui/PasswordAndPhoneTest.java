/*
 * Robolectric tests of the password and phone-number change screens for a signed-in user. Before
 * each test the backend gains a user with a known phone and password, and that user signs in
 * through UserApi. Each test drives one screen, then proves the change by signing in again through
 * the login helper with the new credentials. SMS codes are read back from the backend only after
 * the screen has requested them.
 */
package com.ixnezo.project.ui;

import static com.ixnezo.project.ui.AccountTest.click;
import static com.ixnezo.project.ui.AccountTest.open;
import static com.ixnezo.project.ui.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the password with the old one or by SMS, and changing the phone number, when signed in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndPhoneTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private UserApi api;

    @Before
    public void signIn() {
        // Built on the application context and shared by setup and the login helper for the rest
        // of the test.
        api = new UserApi(RuntimeEnvironment.getApplication());
        backend.carAds.addUser("13900000001", "oldpass");
        // Asserting the sign-in here makes a setup failure show up before any screen is driven.
        assertTrue(login("13900000001", "oldpass"));
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the success flag of the reply, after awaiting it, so callers can assert on a
     * plain boolean.
     */
    private boolean login(String phone, String password) {
        BackendRule.Reply<User> reply = new BackendRule.Reply<>();
        api.loginByPassword(phone, password, reply);
        return reply.await().status.success;
    }

    @Test
    public void changePasswordWithTheOldOne() {
        ModifyPassordActivity.start(host);
        ModifyPassordActivity screen = open(host, ModifyPassordActivity.class);
        type(screen, R.id.etPassword, "badpass");
        type(screen, R.id.etPasswordNew, "newpass");
        click(screen, R.id.btnSubmit);
        // A wrong old password must produce this toast and keep the screen open.
        BackendRule.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // Only the old password is retyped, and the new-password field still holds "newpass" from
        // the first attempt.
        type(screen, R.id.etPassword, "oldpass");
        click(screen, R.id.btnSubmit);
        BackendRule.await(screen::isFinishing);
        assertTrue(login("13900000001", "newpass"));

        ModifyPassordActivity.start(host);
        ModifyPassordActivity again = open(host, ModifyPassordActivity.class);
        // The forgot-password link is checked by opening ModifyPassordActivity2 from this screen.
        click(again, R.id.tvForgetPassword);
        open(again, ModifyPassordActivity2.class);
    }

    @Test
    public void changePasswordWithAnSmsCodeToTheStoredPhone() {
        ModifyPassordActivity2.start(host);
        ModifyPassordActivity2 screen = open(host, ModifyPassordActivity2.class);
        // No phone is typed on this screen, so the code must be sent to the signed-in user's
        // stored number 13900000001.
        click(screen, R.id.btnGetSmsCode);
        // Waits until the backend holds a code for that number before typing it in.
        BackendRule.await(() -> backend.carAds.smsCode("13900000001") != null);
        type(screen, R.id.etSmsCode, backend.carAds.smsCode("13900000001"));
        type(screen, R.id.etPasswordNew, "smspass");
        click(screen, R.id.btnSubmit);
        BackendRule.await(screen::isFinishing);
        assertTrue(login("13900000001", "smspass"));
    }

    @Test
    public void changePhoneNumber() {
        ModifyPhoneNoActivity.start(host);
        ModifyPhoneNoActivity screen = open(host, ModifyPhoneNoActivity.class);
        type(screen, R.id.etPhone, "13900000009");
        click(screen, R.id.btnGetSmsCode);
        BackendRule.await(() -> backend.carAds.smsCode("13900000009") != null);
        type(screen, R.id.etSmsCode, backend.carAds.smsCode("13900000009"));
        click(screen, R.id.btnSubmit);
        BackendRule.await(screen::isFinishing);
        // Signing in with the new number and the unchanged password shows that only the phone
        // changed.
        assertTrue(login("13900000009", "oldpass"));
        // The screen finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
