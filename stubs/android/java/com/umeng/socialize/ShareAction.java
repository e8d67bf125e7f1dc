// Stand-in for the Umeng share SDK (a share service: not rebuilt, contacts nothing). It keeps what the app
// sets; share() answers onError on the main thread (no platform app on this device), and open(), the
// platform board, answers onCancel (closed without a choice).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener[] listeners = new UMShareListener[0];
    private SHARE_MEDIA platform;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        listeners = new UMShareListener[] {listener};
        return this;
    }

    public void open() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener listener : listeners) {
                    if (listener != null) {
                        listener.onCancel(null);
                    }
                }
            }
        });
    }

    /**
     * The text, title, target URL, media and display list that the setters keep are never read in
     * this stub. The real Umeng SDK hands that content to the chosen platform's app.
     */
    public void share() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener listener : listeners) {
                    if (listener != null) {
                        listener.onError(platform, new IllegalStateException(platform + " is not installed"));
                    }
                }
            }
        });
    }
}
