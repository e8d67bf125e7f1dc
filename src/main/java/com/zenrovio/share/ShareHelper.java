package com.zenrovio.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.g;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.c.c_2;
import com.umeng.socialize.media.UMImage;
import com.zenrovio.umengshare.R;

public class ShareHelper {
    public static boolean enabled;
    private static final String LOG_TAG = "UMengUtils";
    private static boolean logEnabled = false;
    private static final c_2[] PLATFORMS = new c_2[] {
        c_2.WEIXIN, c_2.WEIXIN_CIRCLE, c_2.SINA, c_2.QQ, c_2.QZONE
    };

    public ShareHelper() {
    }

    public static void authorize(Activity activity, c_2 platform, UMAuthListener listener) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }

    public static void fetchUserInfo(Activity activity, c_2 platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    public static void initFeedback(Context context) {
        FeedbackAgent agent = new FeedbackAgent(context);
        agent.f();
    }

    public static void initUmeng(Context context) {
        g.d(false);
        g.b(context);
    }

    public static void openShareBoard(Activity context, String shareTitle, String targetUrl, String shareContent, UMImage image, c_2 mShareListener, ShareCallback shareCallback) {
        if(shareTitle == null) {
            shareTitle = "";
        }

        ShareAction shareAction = new ShareAction(context).setDisplayList(PLATFORMS).withText(shareTitle).withTitle(shareContent).withTargetUrl(targetUrl).withMedia(image).setListenerList(shareCallback);
        shareAction.open();
    }

    public static void resumeStats(Context context) {
        g.a(context);
    }

    public static void revokeAuth(Activity activity, c_2 platform) {
        UMShareAPI.get(activity).deleteOauth(activity, platform, new OauthLogListener());
    }

    public static void setAppKey(String key) {
        g.a(key);
    }

    public static void setChannel(String channel) {
        g.b(channel);
    }

    public static void sharePlatform(Activity context, c_2 platform, String shareTitle, String shareContent, String dec, UMImage image, ShareCallback shareCallback) {
        String sharedText = shareTitle;
        if(shareTitle == null) {
            sharedText = "";
        }

        ShareAction shareAction = new ShareAction(context).withText(sharedText).withTitle(dec).withTargetUrl(shareContent);
        if(image != null) {
            shareAction.withMedia(image);
        }

        shareAction.setPlatform(platform).setCallback(shareCallback).share();
    }

    public static void shareWithImage(String title, String summaryText, String mediaLink, String imageUrl, View actionLayout, Activity activity, Activity context, c_2 mShareListener, ShareCallback shareCallback) {
        // Falls back to the launcher icon when no image URL is given
        UMImage image = null;
        if(!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(activity, imageUrl);
        } else {
            image = new UMImage(activity, R.drawable.ic_launcher);
        }

        sharePlatform(activity, mShareListener, summaryText, mediaLink, title, image, shareCallback);
        activity.finish();
    }

    public static class ShareCallback implements UMShareListener {
        private Context context;

        public ShareCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onCancel(c_2 platform) {
            if(logEnabled) {
                Log.w(LOG_TAG, "");
            }

            this.onShareFinished();
        }

        @Override
        public void onError(c_2 platform, Throwable t) {
            Toast.makeText(this.context, "" + t.getMessage(), 0).show();
            if(logEnabled) {
                Log.w(LOG_TAG, "" + t);
            }

            this.onShareFinished();
        }

        @Override
        public void onResult(c_2 platform) {
            Toast.makeText(this.context, "", 0).show();
            if(logEnabled) {
                Log.w(LOG_TAG, "");
            }

            this.onShareFinished();
        }

        public void onShareFinished() {
        }
    }
}
