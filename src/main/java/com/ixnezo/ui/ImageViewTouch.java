/*
 * A plain ImageView subclass that only forwards its two constructors, so it draws and handles
 * touches exactly as ImageView does.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 轮播图的页面图片.
 */
public class ImageViewTouch extends ImageView {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
