/*
 * Reads and writes screen brightness in two places: the system-wide brightness and mode settings,
 * and the current activity window's own brightness. Read and set failures are caught and reported
 * with a toast. The two mode-switching methods let any exception reach the caller.
 */
package com.ixnezo.project.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

import com.zenrovio.blibrary_wos.util.ToastUtils;

@Deprecated
public class BrightnessUtils {
    /**
     * 是否是自动背光，即自动调整
     */
    public static boolean isAutoBrightness(Activity act) {
        boolean automicBrightness = false;
        ContentResolver aContentResolver = act.getContentResolver();
        try {
                // False is returned both when the mode is manual and when the setting cannot be
                // read.
                automicBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
                        == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Exception e) {
            ToastUtils.showText(act, "无法获取亮度");
        }
        return automicBrightness;
    }

    /**
     * 设置亮度
     */
    public static void setBrightness(Activity act, int brightness) {
        try {
            ContentResolver cr = act.getContentResolver();
            // Writing system settings needs the write-settings permission. Without it the
            // exception is caught below, and the window value is left unchanged too, since it is
            // set after this line.
            Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, brightness);
            WindowManager.LayoutParams lp = act.getWindow().getAttributes();
            // Maps the 0 to 255 scale to the window's 0 to 1 range. For example, 128 gives about
            // 0.502, and 0 or below is raised to 1, about 0.0039.
            int value = brightness > 0 ? brightness : 1;
            float realValue = value / 255f + 0f;
            lp.screenBrightness = realValue;
            act.getWindow().setAttributes(lp);
        } catch (Exception e) {
            ToastUtils.showText(act, "无法改变亮度");
        }
    }

    /**
     * 获取当前亮度的值
     */
    public static int getBrightness(Activity act) {
        ContentResolver cr = act.getContentResolver();
        // Returns -1 when the setting is absent.
        int curBrightnessValue = android.provider.Settings.System.getInt(cr, android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
        return curBrightnessValue;
    }

    /**
     * 设置亮度调节方式为手动
     */
    public static void disableAutoBrightness(Activity act) {
        Settings.System.putInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void enableAutoBrightness(Activity act) {
        Settings.System.putInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
}
