package com.ixnezo.project.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.parser.UserApi;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.CarAdsBackend;

/** Test helper for the user centre: data set up through the app's own UserApi against the replacement backend. */
final class UserCentre {

    static final String OWNER = "13900000021";
    static final String DRIVER = "13900000022";

    private UserCentre() {
    }

    static UserApi api() {
        return new UserApi(RuntimeEnvironment.getApplication());
    }

    static <T> T ok(Reply<T> reply) {
        assertTrue(String.valueOf(reply.await().status.msg), reply.result.status.success);
        return reply.result.data;
    }

    /** Money only enters the backend through online payment, which no test can make: put it in the wallet. */
    @SuppressWarnings("unchecked")
    static void credit(BackendRule backend, String uid, double amount) throws Exception {
        Field users = CarAdsBackend.class.getDeclaredField("users");
        users.setAccessible(true);
        Map<String, Object> user = ((Map<String, Map<String, Object>>) users.get(backend.carAds)).get(uid);
        user.put("balance", (Double) user.get("balance") + amount);
    }

    /** The next activity the host started, which must be of the given type, brought up with its intent. */
    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap; the main looper then runs, which also re-arms the views' shared click debounce. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file.getPath();
    }

    /**
     * OWNER publishes a task for 2 cars at 50 each, sign-ups closing and sticking starting startIn seconds from now,
     * and pays it from the wallet; DRIVER certifies a car and signs up. DRIVER stays signed in. Returns the task id.
     */
    static String joinedTask(BackendRule backend, long startIn) throws Exception {
        String owner = backend.signedIn(OWNER, "secret1");
        credit(backend, owner, 100);
        long start = System.currentTimeMillis() / 1000 + startIn;
        Reply<ResultAddTask> added = new Reply<>();
        api().publishTask(Arrays.asList("ad.jpg"), "洗车优惠", "1", "2", "" + start, "" + start,
                "" + (start + 3 * 86400), "50", "轿车", "北京", "车身广告", "", added);
        String pId = ok(added).p_id;
        ok(payFromWallet(pId));

        backend.signedIn(DRIVER, "secret2");
        Reply<String> car = new Reply<>();
        api().submitCarOrder("", Arrays.asList("car.jpg"), "1-11-111", "北京市朝阳区", "100", "license.jpg",
                "京A12345", car);
        ok(car);
        Reply<String> signUp = new Reply<>();
        api().signUp(pId, 1, "", signUp);
        ok(signUp);
        return pId;
    }

    private static Reply<com.ixnezo.project.bean.OrderPrePay> payFromWallet(String pId) {
        Reply<com.ixnezo.project.bean.OrderPrePay> paid = new Reply<>();
        api().payBalance(pId, 100, 100, paid);
        return paid;
    }

    /** Signs the given account in again (the backend keeps it). */
    static void signIn(String tel, String password) {
        Reply<com.ixnezo.project.bean.User> login = new Reply<>();
        api().loginByPassword(tel, password, login);
        ok(login);
    }
}
