package com.ixnezo.project;

import android.app.Application;
import android.content.Context;

import com.zenrovio.share.ShareHelper;

/**
 * The Application the manifest names: the API clients read its context in their static set-up, and the
 * analytics and feedback set-up that nothing else calls runs here at launch.
 */
public class App extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ShareHelper.initUmeng(this);
        ShareHelper.initFeedback(this);
    }
}
