package com.ixnezo.project.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.bean.OrderPrePay;
import com.ixnezo.project.bean.ResultAddTask;
import com.ixnezo.project.parser.UserApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

import stubserver.TestAccess;

/** Backend states the car-ads tests start from, made through the app's own UserApi calls. */
final class HomeFixtures {

    private HomeFixtures() {
    }

    static UserApi api() {
        return new UserApi(RuntimeEnvironment.getApplication());
    }

    /** A tap, then the main looper runs: ButterKnife's click debounce lets the next tap through only after that. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** yyyy-MM-dd, days from today. */
    static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** An advertiser signed in as tel publishes a paid public task (reward 10, up to 3 cars); returns its p_id. */
    static String openTask(BackendRule backend, String tel, String title) {
        backend.signedIn(tel, "secret1");
        TestAccess.credit(backend.carAds, tel, 30);
        Reply<ResultAddTask> added = new Reply<>();
        api().publishTask(Arrays.asList("ad.jpg"), title, "1", "3", day(2), day(6), day(16), "10", "车身干净", "北京市",
                "车门两侧张贴", "ad.jpg", added);
        String pId = added.await().data.p_id;
        Reply<OrderPrePay> paid = new Reply<>();
        api().prePay(pId, 30, 30, paid);
        assertTrue(paid.await().status.success);
        return pId;
    }

    /** A small real JPEG in the app's cache folder, as a taken or picked photo is; returns its path. */
    static String picture() {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return photo.getPath();
    }

    /** A car owner signed in as tel with a certified car (an uploaded photo, brand 1, sub-brand 11, version 111, 100 yuan a month). */
    static String certifiedCarOwner(BackendRule backend, String tel, String plate) {
        return certifiedCarOwner(backend, tel, plate, "100");
    }

    /** The same, the car asking price a month. */
    static String certifiedCarOwner(BackendRule backend, String tel, String plate, String price) {
        String uid = backend.signedIn(tel, "secret1");
        api().saveLocation("116.40", "39.90", "北京市", "北京市");
        Reply<String> photo = new Reply<>();
        api().uploadImageFile(picture(), photo);
        Reply<String> certified = new Reply<>();
        api().submitCarOrder(null, Arrays.asList(photo.await().data), "1-11-111", "北京市", price, "license.jpg", plate, certified);
        assertTrue(certified.await().status.success);
        return uid;
    }
}
