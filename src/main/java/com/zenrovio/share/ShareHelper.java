/*
 * Static wrappers over the Umeng SDKs. Analytics setup and session resume go through
 * MobclickAgent, feedback through FeedbackAgent, and OAuth authorize, user info and revoke through
 * UMShareAPI bound to the given activity. Sharing builds a ShareAction either as a board of five
 * platforms or sent straight to one platform. ShareCallback receives the share outcome, shows
 * toasts, logs when logEnabled is set, and ends each outcome in onShareFinished, an empty hook for
 * subclasses.
 */
package com.zenrovio.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenrovio.umengshare.R;

public class ShareHelper {
    public static boolean enabled;
    private static final String LOG_TAG = "UMengUtils";
    /**
     * Gates the warning logs in ShareCallback; it starts false and no method here changes it.
     */
    private static boolean logEnabled = false;
    /**
     * Platforms listed on the share board, in this display order.
     */
    private static final SHARE_MEDIA[] PLATFORMS = new SHARE_MEDIA[] {
        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
    };

    public ShareHelper() {
    }

    public static void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Starts OAuth for the platform; the result arrives later through the listener.
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }

    public static void fetchUserInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    public static void initFeedback(Context context) {
        FeedbackAgent agent = new FeedbackAgent(context);
        agent.sync();
    }

    public static void initUmeng(Context context) {
        // Debug mode is switched off before the agent is initialized.
        MobclickAgent.setDebugMode(false);
        MobclickAgent.init(context);
    }

    public static void openShareBoard(Activity context, String shareTitle, String targetUrl, String shareContent, UMImage image, SHARE_MEDIA platform, ShareCallback shareCallback) {
        // A null title is replaced before being passed to the action builder.
        if(shareTitle == null) {
            shareTitle = "";
        }

        ShareAction shareAction = new ShareAction(context).setDisplayList(PLATFORMS).withText(shareTitle).withTitle(shareContent).withTargetUrl(targetUrl).withMedia(image).setListenerList(shareCallback);
        // Shows the board; the share itself starts when the user picks a platform, and its outcome
        // reaches shareCallback.
        shareAction.open();
    }

    public static void resumeStats(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void revokeAuth(Activity activity, SHARE_MEDIA platform) {
        // Revocation outcomes are only logged by OauthLogListener.
        UMShareAPI.get(activity).deleteOauth(activity, platform, new OauthLogListener());
    }

    public static void setAppKey(String key) {
        MobclickAgent.setAppKey(key);
    }

    public static void setChannel(String channel) {
        MobclickAgent.setChannel(channel);
    }

    public static void sharePlatform(Activity context, SHARE_MEDIA platform, String text, String targetUrl, String title, UMImage image, ShareCallback shareCallback) {
        String sharedText = text;
        // A null text is replaced; title and target URL pass through as given.
        if(text == null) {
            sharedText = "";
        }

        ShareAction shareAction = new ShareAction(context).withText(sharedText).withTitle(title).withTargetUrl(targetUrl);
        // An image is attached only when one is given.
        if(image != null) {
            shareAction.withMedia(image);
        }

        // Sends straight to the chosen platform without a board; the callback gets the outcome.
        shareAction.setPlatform(platform).setCallback(shareCallback).share();
    }

    public static void shareWithImage(String title, String summaryText, String mediaLink, String imageUrl, View actionLayout, Activity activity, Activity context, SHARE_MEDIA platform, ShareCallback shareCallback) {
        // Falls back to the launcher icon when no image URL is given
        UMImage image = null;
        // TextUtils.isEmpty treats null and an empty string alike, so either one uses the launcher
        // icon.
        if(!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(activity, imageUrl);
        } else {
            image = new UMImage(activity, R.drawable.ic_launcher);
        }

        sharePlatform(activity, platform, summaryText, mediaLink, title, image, shareCallback);
        // Finishes the activity right after the share starts, without waiting for the callback.
        activity.finish();
    }

    /**
     * Each of the three outcomes ends in onShareFinished, so a subclass can override that one
     * method to act when any share ends.
     */
    public static class ShareCallback implements UMShareListener {
        private Context context;

        public ShareCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if(logEnabled) {
                Log.w(LOG_TAG, "");
            }

            this.onShareFinished();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(this.context, "" + t.getMessage(), 0).show();
            if(logEnabled) {
                Log.w(LOG_TAG, "" + t);
            }

            this.onShareFinished();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(this.context, "", Toast.LENGTH_SHORT).show();
            if(logEnabled) {
                Log.w(LOG_TAG, "");
            }

            this.onShareFinished();
        }

        /**
         * Does nothing here; it exists to be overridden.
         */
        public void onShareFinished() {
        }
    }
}
