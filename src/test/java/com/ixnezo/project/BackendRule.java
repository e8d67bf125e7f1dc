package com.ixnezo.project;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.parser.UserApi;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.CarAdsBackend;
import stubserver.ShopBackend;
import stubserver.StubServer;

/**
 * Test helper: starts the replacement backend on loopback with the car-ads (CarAdsBackend) and shop (ShopBackend)
 * endpoints and points the app at it: UserApi's host setting, and the "app.host" property that the home shell
 * sets the host from. Use as {@code @Rule public BackendRule backend = new BackendRule();} in a Robolectric test;
 * other areas register their endpoints on {@link #server} too.
 */
public class BackendRule extends ExternalResource {

    public StubServer server;
    public CarAdsBackend carAds;
    public ShopBackend shop;

    @Override
    protected void before() throws Throwable {
        server = new StubServer();
        carAds = CarAdsBackend.register(server);
        shop = ShopBackend.register(server);
        server.start();
        System.setProperty("app.host", server.baseUrl() + "/app.php/");
        new UserApi(RuntimeEnvironment.getApplication()).setHost(server.baseUrl() + "/app.php/");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("app.host");
    }

    /** Registers a user with the backend and stores the account in the app as a sign-in does; returns the uid. */
    public String signedIn(String tel, String password) {
        Map<String, Object> user = carAds.addUser(tel, password);
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        api.saveLastPhone(tel);
        api.putCache("loginUser", "loginUser", new Gson().toJson(user));
        api.saveAccountId((String) user.get("uid"));
        return (String) user.get("uid");
    }

    /**
     * Runs the main looper until done holds: replies come back from the HTTP threads through it. The first request
     * in a test JVM loads and instruments the HTTP client's classes, which takes seconds on a busy machine.
     */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply from the backend");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A ResultCallback that keeps the result; {@link #await()} waits for it. */
    public static class Reply<T> implements ResultCallback<T> {
        public boolean started;
        public ResponseResult<T> result;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void finish(ResponseResult<T> result) {
            this.result = result;
        }

        public ResponseResult<T> await() {
            BackendRule.await(() -> result != null);
            return result;
        }
    }
}
