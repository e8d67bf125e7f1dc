package com.zenrovio.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ixnezo.project.parser.UserApi;

import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.CarAdsBackend;
import stubserver.ShopBackend;
import stubserver.StubServer;

/**
 * One replacement backend (shop and car-ads) for the shop tests of a run, since the shop's API
 * client keeps the address it was first given; the app is pointed at it before each test.
 */
public final class ShopTestServer {
    private static StubServer server;
    public static ShopBackend shop;
    public static CarAdsBackend carAds;
    private static int users;

    /** Starts the server once and points the host setting (and the start's "app.host") at it. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            server = new StubServer();
            shop = ShopBackend.register(server);
            carAds = CarAdsBackend.register(server);
            server.start();
        }
        String host = server.baseUrl() + "/app.php/";
        System.setProperty("app.host", host);
        new UserApi(RuntimeEnvironment.getApplication()).setHost(host);
    }

    /** A new user, signed in as the login screen leaves it, with a shop wallet; returns the uid. */
    public static String signIn(String password, String money) {
        String tel = "1390000" + String.format("%04d", ++users);
        Map<String, Object> user = carAds.addUser(tel, password);
        String uid = (String) user.get("uid");
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        api.saveLastPhone(tel);
        api.putCache("loginUser", "loginUser", new Gson().toJson(user));
        api.saveAccountId(uid);
        shop.account(uid, "买家" + users, password, money);
        return uid;
    }

    /** Builds the activity that the intent names, as the system starts it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) throws Exception {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent that the activity started last. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The data rows' views of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
