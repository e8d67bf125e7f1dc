/*
 * Runs on the thread whose Looper it was bound to when created, and finishes an image download. On
 * success (what 0) it shows the cached file in the view with an 18 px corner radius; in every case
 * it then passes msg.obj as a string to the listener.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadHandler extends Handler {
    private final ChatImageHelper.ImageLoadListener imageLoadListener;
    private final ImageView imageView;
    private final Context context;
    private final String filePath;

    ImageLoadHandler(ImageView imageView, Context context, String filePath, ChatImageHelper.ImageLoadListener callback) {
        this.imageView = imageView;
        this.context = context;
        this.filePath = filePath;
        this.imageLoadListener = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (this.imageView != null) {
                ChatImageHelper.showCachedImage(context, imageView, filePath, 18);
            }
        }
        if (this.imageLoadListener != null) {
            // String concatenation turns a null payload into the text null; the listener gets the
            // path on success and the error text on failure, with no separate success flag.
            this.imageLoadListener.onLoaded("" + msg.obj);
        }
    }
}
