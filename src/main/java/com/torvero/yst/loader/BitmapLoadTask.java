/*
 * A Runnable that decodes the image at a URI to the given width and height and then saves it to a
 * target path. It reports progress to a Handler as message codes: 100 before the work starts, then
 * 200 when the bitmap is saved or 404 on any failure. LoadResultHandler turns these codes into
 * listener calls on its own thread.
 */
package com.torvero.yst.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

class BitmapLoadTask implements Runnable {


    private final Handler handler;
    
    private final Context context;

    private final Uri uri;

    private final int width;
    
    private final int height;

    private final String targetPath;

    private final int quality;

    private final boolean overwrite;

    BitmapLoadTask(Handler handler, Context context, Uri uri, int width, int height, String targetPath, int quality,
            boolean overwrite) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.targetPath = targetPath;
        this.quality = quality;
        this.overwrite = overwrite;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(100);
        try {
            Bitmap mBitmap = BitmapLoader.decodeBitmap(context, uri, width, this.height);
            // A null bitmap is reported as a failure with 404, so the listener always hears an end.
            if (mBitmap != null) {
                try {
                    // Save failures are caught here on their own, so they report 404 the same way
                    // decode failures do.
                    BitmapLoader.saveBitmap(uri.getPath(), targetPath, quality, mBitmap, overwrite);
                    handler.sendEmptyMessage(200);
                } catch (Exception ex) {
                    BitmapLoader.logException(ex);
                    handler.sendEmptyMessage(404);
                }
            } else {
                handler.sendEmptyMessage(404);
            }
            
        } catch (Exception e) {
            BitmapLoader.logException(e);
            handler.sendEmptyMessage(404);
        }
    }
}
