// Stand-in for the Umeng share SDK (a sign-in service: not rebuilt, contacts nothing). No platform app is on
// this device: sign-in and profile calls answer onError on the main thread; removing a sign-in completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    private static final int AUTHORIZE = 0;
    private static final int DELETE = 1;
    private static final int PROFILE = 2;
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored. Every call gets the same instance, and that instance holds no
     * sign-in state.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerNotAvailable(platform, AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerNotAvailable(platform, PROFILE, listener);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, DELETE, new HashMap<String, String>());
                }
            }
        });
    }

    /**
     * This method does nothing in this stub. With the real Umeng SDK, the host activity must
     * forward its results here so that a platform sign-in can finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answerNotAvailable(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, action, new IllegalStateException(platform + " is not installed"));
                }
            }
        });
    }
}
