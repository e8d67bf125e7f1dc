/*
 * Finishes an image load for a chat row: it shows the bitmap or a default image, passes the bitmap
 * on to an optional inner callback, hides the spinner, marks the message loaded once and re-lays
 * out the adapter.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.ResourceUtils;
import com.torvero.yst.remote.model.ChatMessage;

class ImageLoadCallback implements ImageLoader.BitmapCallback {
    final ChatAdapter adapter;
    private final ImageLoader.BitmapCallback callback;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final ChatMessage message;

    ImageLoadCallback(ChatAdapter chatAdapter, ImageView imageView, ImageLoader.BitmapCallback bitmapCallback, ProgressBar progressBar, ChatMessage chatMessage) {
        this.adapter = chatAdapter;
        this.imageView = imageView;
        this.callback = bitmapCallback;
        this.progressBar = progressBar;
        this.message = chatMessage;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        } else {
            this.imageView.setImageResource(ResourceUtils.getDrawableId(this.adapter.context, "yst_def_img"));
            this.imageView.setBackgroundDrawable(null);
        }
        // The inner callback receives the same bitmap, including null on failure.
        if (this.callback != null) {
            this.callback.onLoaded(bitmap);
        }
        // The spinner is hidden in both outcomes.
        this.progressBar.setVisibility(View.GONE);
        // Status moves from 0 to 1 only the first time, so onMessageLoaded fires once per message,
        // while refreshLayout runs on every call.
        if (this.message.status == 0) {
            this.message.status = 1;
            this.adapter.onMessageLoaded(this.message);
        }
        this.adapter.refreshLayout();
    }
}
