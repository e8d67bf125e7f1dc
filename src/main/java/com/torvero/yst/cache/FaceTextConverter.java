/*
 * Scans a message for [name] tokens. Each name not already in DrawableCache is looked up as a
 * drawable resource by reflection, given bounds based on the screen density, and cached. The
 * message comes back wrapped in a SpannableString. The density is kept in a static field and read
 * once from an Activity's display metrics.
 */
package com.torvero.yst.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.DisplayMetrics;

import com.torvero.yst.util.ResourceUtils;

import java.lang.reflect.Field;

public class FaceTextConverter {

    /**
     * A value of 0 means the density has not been read yet, and convertFaces fills it on first
     * use.
     */
    private static float density = 0;

    public static float initDensity(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        return density;
    }

    /**
     * 加载文本中[xxx]形式的表情图片并放入缓存
     */
    public static SpannableString convertFaces(Context context, String message) {
        SpannableString spannableString = new SpannableString(message);
        int start = 0, end = 0;
        // When density is still 0, the context must be an Activity, or this cast throws
        // ClassCastException.
        if (density == 0) {
            initDensity((Activity) context);
        }
        while (start < message.length()) {
            // If no [ is left, or no ] follows it, start just moves forward one character per pass
            // until the loop ends.
            if (message.indexOf("[", start) == -1 || message.indexOf("]", message.indexOf("[", start)) == -1) {
                start++;
                end++;
                continue;
            }

            int indexPre = message.indexOf("[", start);
            int indexNext = message.indexOf("]", indexPre);
            // For "hi [smile]!", indexPre is 3 and indexNext is 9, giving "[smile]" and then
            // "smile". A nested "[a[b]" becomes "ab".
            String faceText = message.substring(indexPre, indexNext + 1);
            faceText = faceText.replace("[", "").replace("]", "");
            Drawable mDrawable = DrawableCache.getInstance().get(faceText);
            // 从缓存中找到表情
            if (mDrawable == null) {
                try {
                    // A missing class or field, or any other exception, is caught below and only
                    // printed, and the scan goes on.
                    Class mClass = ResourceUtils.findResourceClass(context, "drawable", faceText);
                    Field faceFile = mClass.getDeclaredField(faceText);
                    int resourceId = faceFile.getInt(mClass);
                    mDrawable = context.getResources().getDrawable(resourceId);
                    
                	DrawableCache.getInstance().put(faceText, mDrawable);
                    
                    // At density 2.0 the bounds are (0, 4, 48, 52), a 24dp square shifted down by
                    // 2dp. The cached entry is this same object, so these bounds apply to it as
                    // well. Drawables already found in the cache are not given bounds here.
                    mDrawable.setBounds(0, (int) (2 * FaceTextConverter.density), (int) (24 * FaceTextConverter.density),
                            (int) (26 * FaceTextConverter.density));
                } catch (Exception e) {
                    System.out.println("ConvertFaceImage>>>表情没找到...." + faceText);
                }
            }
            // Scanning resumes just after the closing bracket.
            start = indexNext + 1;
            end = start;
        }

        return spannableString;
    }
}
