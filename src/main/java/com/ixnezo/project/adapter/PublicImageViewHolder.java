/*
 * Binds one grid cell: it sets the cell size from the adapter, pads the first and last columns,
 * and shows either the add-picture button or an image loaded with Glide. Every tap opens the photo
 * viewer at that position.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.PublicImage;
import com.zenrovio.advertsplayer.R;

class PublicImageViewHolder extends ViewBinder2<PublicImage> {

    final PublicImageAdapter adapter;
    ImageView imageView;

    PublicImageViewHolder(PublicImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.img);
        // Sizes are applied once per created view; the adapter computes them at construction.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(adapter.itemWidth, adapter.itemHeight);
        imageView.setLayoutParams(lp);
    }

    @Override
    public void bindItem(PublicImage item, int position) {
        // With 1 column every position matches this first branch. Middle columns get no
        // padding.
        if (position % adapter.columns == 0) {
            // E.g. with 3 columns, position 3 gets full spacing on the left and half on the right,
            // position 5 gets the reverse, and position 4 gets none.
            imageView.setPadding(adapter.spacing, 0, adapter.halfSpacing, 0);
        } else if (position % adapter.columns == adapter.columns - 1) {
            imageView.setPadding(adapter.halfSpacing, 0, adapter.spacing, 0);
        } else {
            imageView.setPadding(0, 0, 0, 0);
        }
        // 第一项为添加按钮
        if (position == 0 && item.isAdd()) {
            imageView.setImageResource(R.drawable.btn_addpic);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            Glide.with(imageView.getContext())
                    .load(item.getPhotoPath())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_default)
                    .dontAnimate()
                    .into(imageView);
        }

        imageView.setOnClickListener(new PublicImageClickListener(this, position));
    }
}
