/*
 * File helpers: an asynchronous copy run on a CopyThread with a callback interface, quiet closing,
 * and recursive size and delete operations. getSize and deleteFile lock on the FileUtils class, so
 * calls to them from different threads run one at a time; the recursive helpers they call take no
 * lock of their own. CopyThread relies on closeQuietly to clean up its streams.
 */
package com.zenrovio.blibrary_wos.system;

import android.app.Activity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {

    public static void copyFileAsync(Activity activity, File source, File target, FileCopyCallback callback) {
        // Returns at once; results arrive through callback on the activity's UI thread, and a null
        // callback means nothing is reported.
        new CopyThread(source, target, callback, activity).start();
    }

    /**
     * onSuccess receives the target file, and onError receives the IOException raised during the
     * copy.
     */
    public interface FileCopyCallback {
        void onSuccess(File target);
        void onError(Throwable throwable);
    }

    /**
     * Null is accepted and ignored, and a failure while closing is printed, never thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public static long getSize(File f) {
        synchronized(FileUtils.class) {
            long size = 0;
            // Null or nonexistent files count as 0 bytes.
            if (f != null && f.exists()) {
                if (f.isDirectory()) {
                    size = getDirSize(f);
                } else {
                    size = f.length();
                }
            }
            return size;
        }
    }

    private static long getDirSize(File dir) {
        long size = 0;
        File[] fileList = dir.listFiles();
        // A null listing adds 0 bytes for this directory instead of failing the whole total.
        if (fileList == null) {
            // 目录不可读
            return size;
        }
        for (File file : fileList) {
            if (file.isDirectory()) {
                // Recurses depth-first; a directory holding a 10-byte file and a subdirectory with
                // a 5-byte file totals 15, and directory entries add nothing themselves.
                size += getDirSize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }

    public static boolean deleteFile(File f) {
        synchronized(FileUtils.class) {
            boolean retValue = false;
            if (f != null && f.exists()) {
                if (f.isDirectory()) {
                    try {
                        // deleteDir removes the directory's contents but not the directory itself,
                        // so true here means it was emptied.
                        deleteDir(f);
                        retValue = true;
                    } catch (IOException e) {
                        // A failure partway leaves earlier entries deleted and returns false.
                        e.printStackTrace();
                    }
                } else {
                    retValue = f.delete();
                }
            }
            return retValue;
        }
    }

    static void deleteDir(File dir) throws IOException {
        File[] contents = dir.listFiles();
        if (contents != null) {
            for (File file : contents) {
                if (file.isDirectory()) {
                    // A subdirectory is emptied before its own delete, since File.delete fails on
                    // a non-empty directory.
                    deleteDir(file);
                }
                if (!file.delete()) {
                    // Stops at the first entry that cannot be deleted; entries already removed
                    // stay removed.
                    throw new IOException("failed to delete file: " + file);
                }
            }
        } else {
            throw new IOException("not a readable directory: " + dir);
        }
    }
}
