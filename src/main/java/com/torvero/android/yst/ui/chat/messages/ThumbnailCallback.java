/*
 * After a thumbnail load, rescales holder.image by the scale given at construction and calls
 * notifyDataSetChanged. It never reads the bitmap, so a failed load still triggers both steps.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.graphics.Bitmap;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.util.ImageLoader;

class ThumbnailCallback implements ImageLoader.BitmapCallback {
    final ChatAdapter adapter;
    private final ChatViewHolder holder;
    private final double scale;

    ThumbnailCallback(ChatAdapter chatAdapter, ChatViewHolder chatViewHolder, double d) {
        this.adapter = chatAdapter;
        this.holder = chatViewHolder;
        this.scale = d;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        ChatAdapter.scaleImageView(this.adapter, this.holder.image, this.scale);
        this.adapter.notifyDataSetChanged();
    }
}
