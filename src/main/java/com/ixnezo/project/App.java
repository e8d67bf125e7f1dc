package com.ixnezo.project;

import android.app.Application;
import android.content.Context;

/**
 * The Application the manifest names: the API clients read its context in their static set-up.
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
    }
}
