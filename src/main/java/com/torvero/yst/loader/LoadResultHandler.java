/*
 * A Handler that maps the 100, 200 and 404 codes sent by BitmapLoadTask to the listener's onStart,
 * onSuccess and onFailure. The listener may be null, and any other code is ignored.
 */
package com.torvero.yst.loader;

import android.os.Handler;
import android.os.Message;

class LoadResultHandler extends Handler {

    private final BitmapLoader.LoadListener listener;
    
    private final String text;

    LoadResultHandler(BitmapLoader.LoadListener listener, String text) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so messages
        // are handled on that thread. It throws on a thread that has no Looper.
        super();
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 200:
            if (listener != null) {
                // The text given at construction is handed back on success.
                listener.onSuccess(this.text);
            }
            break;
        case 100:
            if (listener != null)
                listener.onStart();
            break;
        case 404:
            if (listener != null)
                listener.onFailure();
            break;
        default:
            break;
        }
    }
}
