package com.zenrovio.blibrary_wos.util.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view to a target width, keeping the given width:height ratio.
 */
public class AutoUtils {

    public static void scaleByWidth(View view, int targetWidth, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || targetWidth <= 0 || width <= 0 || height <= 0) {
            return;
        }
        params.width = targetWidth;
        params.height = (int) ((long) targetWidth * height / width);
        view.setLayoutParams(params);
    }
}
