/*
 * Tap handler for a photo cell that hands the photo and its position to the adapter's photo click
 * listener, if one is set. The photo can be null, since the holder attaches this handler even for
 * a null item.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.IPhoto;

class PhotoClickListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final IPhoto item;
    final int position;

    PhotoClickListener(PhotoViewHolder holder, IPhoto item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.photoClickListener != null) {
            holder.adapter.photoClickListener.onPhotoClick(item, position);
        }
    }
}
