/*
 * Receives the bitmap for the tip's small image. On success it shows the image, drops the small
 * box's background and clears the title. On a null bitmap or a failure while showing it, the title
 * falls back to the message text.
 */
package com.torvero.android.yst.ui.tips;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ResourceUtils;

class ImageLoadCallback implements ImageLoader.BitmapCallback {
    private final String fallbackText;
    private final ImageView imageView;
    final ActivityTips activity;

    ImageLoadCallback(ActivityTips activity, ImageView imageView,
            String fallbackText) {
        this.activity = activity;
        this.imageView = imageView;
        this.fallbackText = fallbackText;
    }

    @Override
    public void onLoaded(Bitmap result) {
        // A null target view ignores the result entirely.
        if (imageView == null) {
            return;
        } else {
            if (result != null) {
                try {
                    imageView.setImageBitmap(result);
                    imageView.setVisibility(View.VISIBLE);
                    // Removing the box background and the title leaves only the picture in the
                    // box.
                    activity.findViewById(ResourceUtils.getViewId(activity,
                            "layout_small_bg")).setBackgroundDrawable(null);
                    activity.titleView.setText("");
                } catch (Exception e) {
                    Logger.logException(e);
                    activity.titleView.setText(fallbackText);
                }
            } else {
                activity.titleView.setText(fallbackText);
            }
        }
    }
}
