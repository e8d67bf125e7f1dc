/*
 * Walks the account screens through Robolectric with the loopback backend. open() follows the
 * intent a screen started and builds the target activity, type() fills a field and click() presses
 * a view. BackendRule.await pumps the main looper until a reply shows up as a toast, a finishing
 * screen or a stored login. Child screens' results are fed back to LoginActivity through
 * returnResult, which is how its closing after success is checked.
 */
package com.ixnezo.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.parser.UserApi;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrovio.advertsplayer.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in, registering, resetting a forgotten password and binding a phone after a social sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit makes a new test instance per test method, so each test gets its own plain host
     * activity, whose started intents open() reads back.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private UserApi api;

    @Before
    public void api() {
        api = new UserApi(RuntimeEnvironment.getApplication());
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the next started intent off the shadow's queue; the assert fails when the screen
        // that was started is of another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Runs work already posted to the main looper before the tap, so the tap meets the screen
        // in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity from, Activity child, int requestCode) {
        // receiveResult pairs the child's start intent with the child's result code and result
        // intent and delivers them to from as an activity result.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private LoginActivity openLogin() {
        LoginActivity.startForResult(host, 7);
        return open(host, LoginActivity.class);
    }

    @Test
    public void loginWithPhoneAndPasswordStoresTheAccount() {
        backend.carAds.addUser("13800000001", "secret1");
        LoginActivity login = openLogin();

        // Ten digits: the phone is rejected on the screen with the invalid-phone toast.
        type(login, R.id.etPhone, "1380000000");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_phone_invalidate), ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "wrong12");
        click(login, R.id.btnLogin);
        // Waits for either outcome, so a wrongly accepted password fails the next assert instead
        // of timing out.
        BackendRule.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()) || api.isLoggedIn());
        assertFalse(api.isLoggedIn());

        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btnLogin);
        // A successful login finishes the screen with RESULT_OK.
        BackendRule.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(api.isLoggedIn());
        assertEquals("13800000001", api.getLoginUser().tel);
        // A freshly opened login screen is prefilled with the last phone used.
        assertEquals("13800000001", ((EditText) openLogin().findViewById(R.id.etPhone)).getText().toString());
    }

    @Test
    public void registerWithSmsCodeClosesLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.btnRegist);
        RegistActivity regist = open(login, RegistActivity.class);
        type(regist, R.id.etPhone, "13800000002");
        click(regist, R.id.btnGetSmsCode);
        Button smsButton = (Button) regist.findViewById(R.id.btnGetSmsCode);
        // After a code is requested, the button is disabled and counts down, and its first text
        // shows 60 seconds.
        BackendRule.await(() -> !smsButton.isEnabled() && smsButton.getText().toString().startsWith("重新获取"));
        assertEquals("重新获取(60s)", smsButton.getText().toString());

        // Picks a code that cannot match the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(regist, R.id.etSmsCode, "000000".equals(backend.carAds.smsCode("13800000002")) ? "111111" : "000000");
        type(regist, R.id.etPassword, "secret2");
        click(regist, R.id.btnSubmit);
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the register screen open.
        assertFalse(regist.isFinishing());

        type(regist, R.id.etSmsCode, backend.carAds.smsCode("13800000002"));
        click(regist, R.id.btnSubmit);
        BackendRule.await(regist::isFinishing);
        // Passing the register result back makes login finish with RESULT_OK too, with the new
        // user logged in.
        returnResult(login, regist, 1);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(api.isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        backend.carAds.addUser("13800000003", "oldpass");
        LoginActivity login = openLogin();
        click(login, R.id.tvForgetPassword);
        ForgetPassordActivity forget = open(login, ForgetPassordActivity.class);
        type(forget, R.id.etPhone, "13800000003");
        click(forget, R.id.btnGetSmsCode);
        // The code is sent asynchronously, so the test waits until the backend has issued one
        // before typing it.
        BackendRule.await(() -> backend.carAds.smsCode("13800000003") != null);
        type(forget, R.id.etSmsCode, backend.carAds.smsCode("13800000003"));
        type(forget, R.id.etPassword, "newpass");
        click(forget, R.id.btnSubmit);
        BackendRule.await(forget::isFinishing);

        // Logging in with the new password through the api confirms that the reset reached the
        // backend.
        BackendRule.Reply<User> reply = new BackendRule.Reply<>();
        api.loginByPassword("13800000003", "newpass", reply);
        assertTrue(reply.await().status.success);
    }

    /** Social sign-in as the platform answers it, up to the bind-phone screen it opens. */
    private BindIphoneNumberActivity bindAfterSocialSignIn(LoginActivity login, String phone) {
        // Builds the auth and profile maps a social platform answers with, and hands them straight
        // to the result listener that login uses.
        Map<String, String> auth = new HashMap<>();
        auth.put("uid", "qq-openid-1");
        Map<String, String> profile = new HashMap<>();
        profile.put("screen_name", "车主");
        profile.put("profile_image_url", "http://127.0.0.1/head.png");
        new LoginAuthResultListener(new LoginAuthListener(login), auth).onComplete(SHARE_MEDIA.QQ, 2, profile);

        // The listener's work finishes asynchronously; the wait ends once login has started
        // another screen.
        BackendRule.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindIphoneNumberActivity bind = open(login, BindIphoneNumberActivity.class);
        type(bind, R.id.etPhone, phone);
        click(bind, R.id.btnGetSmsCode);
        BackendRule.await(() -> backend.carAds.smsCode(phone) != null);
        type(bind, R.id.etSmsCode, backend.carAds.smsCode(phone));
        type(bind, R.id.etPassword, "secret4");
        click(bind, R.id.btnSubmit);
        BackendRule.await(bind::isFinishing);
        return bind;
    }

    @Test
    public void socialSignInWithoutPhoneBindsOneAndClosesLogin() {
        LoginActivity login = openLogin();
        BindIphoneNumberActivity bind = bindAfterSocialSignIn(login, "13800000004");
        // Feeding the bind screen's result back finishes login, and the stored user now carries
        // the bound phone.
        returnResult(login, bind, 1);

        assertTrue(login.isFinishing());
        User user = api.getLoginUser();
        assertNotNull(user);
        assertEquals("13800000004", user.tel);
    }

    @Test
    public void socialSignInFromTheGuideOpensTheCarAdsHomeAfterBinding() {
        LoginActivity.startForResultFromGuide(host, true, 7);
        LoginActivity login = open(host, LoginActivity.class);
        BindIphoneNumberActivity bind = bindAfterSocialSignIn(login, "13800000005");
        // When login was opened from the guide with true, the bind screen itself starts
        // IndexActivity after binding.
        assertEquals(IndexActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(api.isLoggedIn());
    }
}
