/*
 * Default callback for displayImage. It caches any non-null bitmap, then updates the view only if
 * the view's tag still equals the URL, and on failure shows the placeholder or clears the view.
 */
package com.torvero.yst.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewTarget implements ImageLoader.BitmapCallback {
    final ImageLoader loader;
    private final String url;
    private final ImageView imageView;

    ImageViewTarget(ImageLoader loader, String url, ImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            loader.cacheBitmap(url, bitmap);
        }
        if (imageView != null) {
            // Appending "" turns a null tag into "null", so the comparison never throws. A view
            // retagged with URL B while A loads gets A cached but not shown.
            String tag = imageView.getTag() + "";
            if (!tag.equals(url)) {
                Logger.logError("  tag不一致，跳过设置,loadAndShowImage/imageUrl<>image/tag");
                return;
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                if (loader.placeholderRes > 0) {
                    imageView.setImageResource(loader.placeholderRes);
                } else {
                    imageView.setImageDrawable(null);
                }
                imageView.setBackgroundDrawable(null);
            }
        } else {
            Logger.logError("________>>>>imageView is null!!!!!!!!!");
        }
    }
}
