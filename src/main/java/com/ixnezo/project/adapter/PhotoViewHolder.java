/*
 * Binds one grid cell. Glide loads the image from a web URL, a local file or a drawable resource,
 * and a remove button appears only in selectable adapters on photos that have a path. Cell size
 * comes from the adapter once, when the view is first set up.
 */
package com.ixnezo.project.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.IPhoto;
import com.zenrovio.advertsplayer.R;

import java.io.File;

class PhotoViewHolder extends ViewBinder2<IPhoto> {
    ImageView imageView;
    ImageView removeButton;

    final PhotoAdapter adapter;

    PhotoViewHolder(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.imageView);
        // The existing layout params are changed in place, so the new size takes effect at the
        // next layout pass.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = adapter.itemHeight;
        lp.width = adapter.itemWidth;
        removeButton = (ImageView) view.findViewById(R.id.imageViewMinus);
    }

    @Override
    public void bindItem(IPhoto item, int position) {
        if (item != null) {
            String path = item.getPhotoPath();
            if (!TextUtils.isEmpty(path)) {
                // Paths with an http or https scheme load as URLs; any other non-empty path is
                // loaded as a file on the device.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    Glide.with(adapter.context).
                            load(path).
                            centerCrop().
                            into(imageView);
                } else {
                    Glide.with(adapter.context).
                            load(new File(path)).
                            centerCrop().
                            into(imageView);
                }
            } else {
                int res = item.getPhotoRes();
                // With no path and no positive resource id nothing is loaded, so the image view
                // keeps what it last showed.
                if (res > 0) {
                    Glide.with(adapter.context).
                            load(Integer.valueOf(res)).
                            centerCrop().
                            into(imageView);
                }
            }

            if (adapter.selectable && !TextUtils.isEmpty(path)) {
                removeButton.setVisibility(View.VISIBLE);
                removeButton.setOnClickListener(new PhotoRemoveClickListener(this, item, position));
            } else {
                removeButton.setVisibility(View.GONE);
            }
        } else {
            removeButton.setVisibility(View.GONE);
        }
        // This is set even for a null item, so the tap listener may receive null.
        imageView.setOnClickListener(new PhotoClickListener(this, item, position));
    }
}
