package com.zenrovio.blibrary_wos.system;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 存储工具类
 */
public class StorageUtils {
    private StorageUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * check external storage status is whether mounted
     * @return true if mounted else false.
     */
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state, so it counts as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath() {
        // The trailing separator lets getPathAvailableSize match by prefix without matching
        // sibling names.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * get external storage available size, keeping 4 blocks in reserve.
     * @return external storage available size, 0 if not mounted
     */
    public static long getExternalAvailableSize() {
        long externalAvailablesize = 0;
        if (isExternalStorageMounted()) {
            StatFs stat = new StatFs(getExternalStoragePath());
            // Keeps 4 blocks back. For example, 1000 free blocks of 4096 bytes gives 996 × 4096 =
            // 4,079,616 bytes. The result goes negative when fewer than 4 blocks are free.
            long blockAvailable = stat.getAvailableBlocks() - 4L;
            externalAvailablesize = stat.getBlockSize() * blockAvailable;
        }
        return externalAvailablesize;
    }

    /**
     * get available size of the storage holding the given path (external storage or data directory),
     * keeping 4 blocks in reserve.
     * @param pathFile path to check
     * @return available size in bytes
     */
    public static long getPathAvailableSize(String pathFile) {
        // Any path outside the external storage root is measured against the data directory.
        String dirpath = Environment.getDataDirectory().getAbsolutePath();
        if (pathFile.startsWith(StorageUtils.getExternalStoragePath())) {
            dirpath = StorageUtils.getExternalStoragePath();
        }
        StatFs stat = new StatFs(dirpath);
        long blockAvailable = stat.getAvailableBlocks() - 4L;
        // Computed as a long because blockAvailable is long, though getBlockSize returns int.
        return stat.getBlockSize() * blockAvailable;
    }

    public static String getRootPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }
}
