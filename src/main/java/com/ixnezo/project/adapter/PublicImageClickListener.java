/*
 * Opens the photo viewer at the tapped position with a shallow copy of the adapter's items, so
 * later changes to the adapter's list do not reach the viewer's list.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.ui.PhotoViewActivity;

import java.util.ArrayList;

class PublicImageClickListener implements View.OnClickListener {
    final PublicImageViewHolder holder;
    final int position;

    PublicImageClickListener(PublicImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList photoPaths = new ArrayList<>(holder.adapter.getItems());
        PhotoViewActivity.start(holder.adapter.context, position, photoPaths);
    }
}
