/*
 * Remove-button handler for a photo cell that passes the photo and its position to the adapter's
 * remove listener, if set; the holder attaches it only when the button is shown.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.IPhoto;

class PhotoRemoveClickListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final IPhoto item;
    final int position;

    PhotoRemoveClickListener(PhotoViewHolder holder, IPhoto item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.photoRemoveListener != null) {
            holder.adapter.photoRemoveListener.onPhotoRemove(item, position);
        }
    }
}
