/*
 * Holds one process-wide DisplayMetrics snapshot, filled from an Activity's default display, and
 * answers size and density queries from it. When no metrics could be read, fixed defaults are
 * used: 480x800 pixels, density 1, 160 dpi, 320 dp wide. The first Activity given to getInstance
 * creates the instance; later calls read the display again only if the earlier attempt failed.
 */
package com.torvero.yst.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * screen util - 获取设备屏幕宽,高,dpi,屏幕密度等信息
 *
 */
public class ScreenUtils {
    /**
     * Marked volatile so the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile ScreenUtils instance;
    public DisplayMetrics metrics = null;

    private ScreenUtils(Activity activity) {
        if (activity != null) {
            updateMetrics(activity);
        }
    }

    public void updateMetrics(Activity activity) {
        try {
            metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
            // On failure, metrics is reset to null so the getters use their defaults and
            // getInstance tries again on its next call.
            metrics = null;
            Logger.logError("ScreenUtils/请把代码onAppStart放到启动Activity中运行!");
        }
    }

    /**
     * Once metrics has been filled, the Activity argument is ignored, so later rotation or resize
     * changes are not picked up unless updateMetrics is called directly.
     */
    public static ScreenUtils getInstance(Activity activity) {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils(activity);
                }
            }
        } else if (instance.metrics == null) {
            instance.updateMetrics(activity);
        }
        return instance;
    }

    public static int dpToPx(Activity activity, int dp) {
        if (activity == null) {
            return -1;
        }
       
        // Adding 0.5 before truncating gives round-half-up: density 2.75 and 3 dp give 8.25 + 0.5
        // = 8.75, which becomes 8 px.
        return (int) (getInstance(activity).getDensity() * dp + 0.5f);
    }

    /**
     * 屏幕宽度
     */
    public int getScreenWidth() {
        return metrics != null ? metrics.widthPixels : 480;
    }

    /**
     * 屏幕高度
     */
    public int getScreenHeight() {
        return metrics != null ? metrics.heightPixels : 800;
    }

    /**
     * 屏幕DPI
     */
    public int getDensityDpi() {
        return metrics != null ? metrics.densityDpi : 160;
    }

    /**
     * 屏幕密度
     */
    public float getDensity() {
        return metrics != null ? metrics.density : 1;
    }

    /**
     * 屏幕宽度DP
     */
    public int getScreenWidthDp() {
        // Width in dp is pixels divided by density, for example 1080 / 3.0 = 360.
        return metrics != null ? (int) (metrics.widthPixels / metrics.density) : 320;
    }
}
