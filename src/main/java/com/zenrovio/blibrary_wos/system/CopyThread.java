/*
 * Background thread that streams one file into another and reports the result on the activity's UI
 * thread. Bytes flow from source through buffered streams into target. Success or an IOException
 * is wrapped in CopySuccessRunnable or CopyErrorRunnable and posted with runOnUiThread. Both
 * streams are closed in finally whatever the result.
 */
package com.zenrovio.blibrary_wos.system;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件拷贝线程类
 */
final class CopyThread extends Thread {
    final File source;
    final File target;
    final FileUtils.FileCopyCallback callback;
    /**
     * Used only to post callbacks, so it is needed whenever callback is non-null.
     */
    final Activity activity;

    CopyThread(File source, File target, FileUtils.FileCopyCallback callback, Activity activity) {
        this.source = source;
        this.target = target;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        java.io.BufferedInputStream in = null;
        java.io.BufferedOutputStream out = null;
        try {
            in = new java.io.BufferedInputStream(new FileInputStream(source));
            // FileOutputStream creates target or truncates an existing one; a missing parent
            // directory raises an IOException that is reported through onError.
            out = new java.io.BufferedOutputStream(new FileOutputStream(target));
            byte[] buffer = new byte[8192];
            int count = 0;
            // read returns -1 at end of stream, and each pass writes only the count read; an
            // 8292-byte file copies as one full 8192-byte chunk, then 100 bytes.
            while ((count = in.read(buffer)) > -1) {
                out.write(buffer, 0, count);
            }
            // The buffered tail is flushed before success is posted; the streams are still closed
            // afterwards in finally.
            out.flush();
            if (callback != null) {
                activity.runOnUiThread(new CopySuccessRunnable(this));
            }
        } catch (IOException ioe) {
            // Only IOException is caught; other exceptions end the thread without any callback.
            if (callback != null) {
                activity.runOnUiThread(new CopyErrorRunnable(this, ioe));
            }
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
        }
    }
}
