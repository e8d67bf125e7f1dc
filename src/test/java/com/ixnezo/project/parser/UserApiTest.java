/*
 * Exercises UserApi against the loopback backend that BackendRule starts. Each test issues calls
 * with Reply callbacks and waits on them with await, which pumps the main looper. It then checks
 * the reply's status and data together with what UserApi has stored: account id, last phone, login
 * user, cached lists and the saved order. Two tests point the api at a separate StubServer to see
 * HTTP and parse failures arrive as unsuccessful results.
 */
package com.ixnezo.project.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.CarVersion;
import com.ixnezo.project.bean.Message;
import com.ixnezo.project.bean.Province;
import com.ixnezo.project.bean.StatesAndTerritories;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private UserApi api;

    @Before
    public void setUp() {
        // The rule's before() runs ahead of this method, so the host is already set to the
        // loopback server when each test gets its fresh UserApi.
        api = new UserApi(RuntimeEnvironment.getApplication());
    }

    @After
    public void idle() {
        // Runs any main-looper work still queued after a test's last assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithSmsCodeSignsTheNewUserIn() {
        Reply<String> code = new Reply<>();
        // Requests a code so the backend holds one for this number; smsCode reads it back for the
        // registration.
        api.sendVerifyCode("13900000001", 1, code);
        assertTrue(code.await().status.success);

        Reply<User> registered = new Reply<>();
        api.register("13900000001", "secret1", backend.carAds.smsCode("13900000001"), registered);
        ResponseResult<User> result = registered.await();

        // started shows that onStart ran before the reply came back.
        assertTrue(registered.started);
        assertTrue(result.status.success);
        // Registering also signs the user in: the new uid becomes the account id, and the phone is
        // remembered as the last one used.
        assertEquals(result.data.uid, api.getAccountId());
        assertEquals("13900000001", api.getLastPhone());
        assertEquals("13900000001", api.getLoginUser().tel);
    }

    @Test
    public void loginStoresTheAccountAndBindsItsPushAliasAndLogoutClearsIt() {
        // The user is created directly in the backend, so only the login path goes through the
        // api.
        String uid = backend.carAds.addUser("13900000002", "secret2").get("uid").toString();

        Reply<User> login = new Reply<>();
        api.loginByPassword("13900000002", "secret2", login);

        assertTrue(login.await().status.success);
        assertTrue(api.isLoggedIn());
        assertEquals(uid, api.getAccountId());
        assertEquals(uid, api.getLoginUser().uid);
        assertEquals("13900000002", api.getLastPhone());
        // the push alias is bound to the user just stored, not to the one before
        assertTrue(ShadowLog.getLogsForTag("  绑定极光 ").stream().anyMatch(log -> " tel:13900000002".equals(log.msg)));

        api.logout();
        assertFalse(api.isLoggedIn());
        assertNull(api.getLoginUser());
        // Logging out also stops push for the application.
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void changingThePhoneNeedsTheSessionOfTheLogin() {
        backend.carAds.addUser("13900000006", "secret6");
        Reply<String> anonymous = new Reply<>();
        // With no login, the backend refuses the phone change and the refusal comes back as the
        // status message.
        api.editPhone("13900000007", "000000", anonymous);
        assertEquals("请先登录", anonymous.await().status.msg);

        Reply<User> login = new Reply<>();
        api.loginByPassword("13900000006", "secret6", login);
        login.await();
        // The change succeeds from a separate UserApi instance, which shows that the login session
        // is kept outside a single api object.
        UserApi otherScreen = new UserApi(RuntimeEnvironment.getApplication());
        Reply<String> code = new Reply<>();
        otherScreen.sendVerifyCode("13900000007", 1, code);
        code.await();
        Reply<String> changed = new Reply<>();
        otherScreen.editPhone("13900000007", backend.carAds.smsCode("13900000007"), changed);
        assertTrue(changed.await().status.success);

        Reply<User> detail = new Reply<>();
        // A detail fetch through the first instance then reports the new phone.
        api.fetchUserDetail(false, detail);
        assertEquals("13900000007", detail.await().data.tel);
    }

    @Test
    public void refusedLoginReachesTheCallbackAndStoresNothing() {
        backend.carAds.addUser("13900000003", "secret3");

        Reply<User> login = new Reply<>();
        api.loginByPassword("13900000003", "wrong-password", login);
        ResponseResult<User> result = login.await();

        // A refused login comes back as a failure with the backend's message and null data.
        // Nothing is stored, and the same message is shown as a toast.
        assertFalse(result.status.success);
        assertEquals("密码错误", result.status.msg);
        assertNull(result.data);
        assertFalse(api.isLoggedIn());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorReachesTheCallbackAsFailure() throws Exception {
        // This StubServer has no routes, so the request gets a 404, and the status message carries
        // that code.
        StubServer empty = new StubServer().start();
        try {
            api.setHost(empty.baseUrl() + "/app.php/");
            Reply<List<Province>> provinces = new Reply<>();
            api.fetchProvinces(provinces);

            assertFalse(provinces.await().status.success);
            assertEquals("404", provinces.result.status.msg);
            assertNull(provinces.result.data);
        } finally {
            empty.stop();
        }
    }

    @Test
    public void replyThatIsNotJsonReachesTheCallbackAsFailure() throws Exception {
        // The route answers with HTML. The parse failure becomes an unsuccessful result with a
        // fixed message, and the province cache stays empty.
        StubServer broken = new StubServer().route("/app.php/user/sheng", request -> "<html>busy</html>").start();
        try {
            api.setHost(broken.baseUrl() + "/app.php/");
            Reply<List<Province>> provinces = new Reply<>();
            api.fetchProvinces(provinces);

            assertFalse(provinces.await().status.success);
            assertEquals("服务器返回数据异常", provinces.result.status.msg);
            assertNull(api.getCachedProvinces());
        } finally {
            broken.stop();
        }
    }

    @Test
    public void fetchedListsAreReadBackFromTheCache() {
        backend.signedIn("13900000004", "secret4");
        // The caches start empty in each test.
        assertNull(api.getCachedProvinces());
        assertNull(api.getCachedMessages());

        Reply<List<Province>> provinces = new Reply<>();
        api.fetchProvinces(provinces);
        Reply<List<CarVersion>> versions = new Reply<>();
        api.fetchCarVersions("11", versions);
        Reply<List<Message>> news = new Reply<>();
        api.fetchNews(1, news);
        Reply<List<UserItemTask>> myTasks = new Reply<>();
        api.fetchMyTasks(myTasks);
        Reply<List<StatesAndTerritories>> cities = new Reply<>();
        api.fetchCityList(cities);
        // All five requests are issued first; awaiting each one in turn keeps the main looper
        // pumping until every reply has arrived.
        provinces.await();
        versions.await();
        news.await();
        myTasks.await();
        cities.await();

        // A new instance that makes no requests reads each list back from the cache, and the sizes
        // and first-item fields match what the fetches returned.
        UserApi offline = new UserApi(RuntimeEnvironment.getApplication());
        assertEquals(provinces.result.data.size(), offline.getCachedProvinces().size());
        assertEquals(versions.result.data.get(0).title, offline.getCachedCarVersions("11").get(0).title);
        assertNotNull(offline.getCachedMessages());
        assertNotNull(offline.getCachedMyTasks());
        assertEquals(cities.result.data.get(0).city_id, offline.getCachedCityList().get(0).city_id);
    }

    @Test
    public void replyToACallFromAWorkerThreadArrivesOnTheMainThread() throws Exception {
        backend.signedIn("13900000005", "secret5");
        final Looper[] finishedOn = new Looper[1];
        Reply<User> detail = new Reply<User>() {
            @Override
            public void finish(ResponseResult<User> result) {
                finishedOn[0] = Looper.myLooper();
                super.finish(result);
            }
        };
        // The call is made from a thread with no Looper. join only waits for the call to return,
        // not for its reply.
        Thread worker = new Thread(() -> api.fetchUserDetail(false, detail));
        worker.start();
        worker.join();

        assertEquals("13900000005", detail.await().data.tel);
        // Even so, finish ran on the main looper.
        assertSame(Looper.getMainLooper(), finishedOn[0]);
        assertEquals("13900000005", api.getLoginUser().tel);
    }

    @Test
    public void payStateIsUnpaidBeforeAnyPayment() {
        // With nothing saved, the saved order reads as unpaid; after saveOrder("42", true) it
        // reads as paid.
        assertFalse(api.getSavedOrder().isPaySucc);
        api.saveOrder("42", true);
        assertTrue(api.getSavedOrder().isPaySucc);
    }
}
