/*
 * Sets one of two drawable resources on an image view, chosen by a boolean.
 */
package com.ixnezo.project.helper;

import android.widget.ImageView;

@Deprecated
public class ImageResourceUtils {

    /**
     * 根据条件设置图片资源
     */
    public static void setImageByCondition(ImageView iv, boolean condition, int trueResId, int falseResId) {
        if (condition) {
            iv.setImageResource(trueResId);
        } else {
            iv.setImageResource(falseResId);
        }
    }
}
