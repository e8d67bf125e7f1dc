// Replacement for the okhttputils library (not on Maven Central): GET requests built with
// OkHttpUtils.get().url(..).build().execute(callback), run by OkHttp (served) on its own threads, and
// answered to the callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static void runOnMain(Runnable task) {
        mainHandler.post(task);
    }
}
