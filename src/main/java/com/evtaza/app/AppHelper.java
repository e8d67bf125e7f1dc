package com.evtaza.app;

import android.content.Context;

import com.storage.app.util.StorageUtils;

public class AppHelper {

    /**
     * Gets the storage path.
     *
     * @param context the context
     * @return the storage path
     */
    public static String getStoragePath(Context context) {
        // Passes the context straight to StorageUtils and returns its result unchanged.
        return StorageUtils.getStoragePath(context);
    }
}
