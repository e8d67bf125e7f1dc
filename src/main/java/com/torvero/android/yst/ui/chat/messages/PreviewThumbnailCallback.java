/*
 * Once a preview bitmap load finishes, resizes the row's image view by the stored scale through
 * ChatAdapter and refreshes the list. The bitmap argument, including null, is ignored.
 */
package com.torvero.android.yst.ui.chat.messages;

import android.graphics.Bitmap;

import com.torvero.android.yst.ui.chat.messages.ChatAdapter.ChatViewHolder;
import com.torvero.yst.util.ImageLoader;

class PreviewThumbnailCallback implements ImageLoader.BitmapCallback {
    final ChatAdapter adapter;
    private final ChatViewHolder holder;
    private final double scale;

    PreviewThumbnailCallback(ChatAdapter chatAdapter, ChatViewHolder chatViewHolder, double d) {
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
