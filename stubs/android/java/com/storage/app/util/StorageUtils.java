// Replacement for an outside storage helper (not on Maven Central): the folder the app keeps its files in,
// on external storage when it is mounted, else in internal storage.
package com.storage.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static String getStoragePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
