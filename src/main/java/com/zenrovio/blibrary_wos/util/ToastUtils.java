/*
 * Shows toasts through one shared Toast, so a new message cancels the one still on screen. Every
 * public method goes through showToast, which does nothing while the static enabled flag is false.
 * The resource variants first resolve the string ID through the given context.
 */
package com.zenrovio.blibrary_wos.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * 是否显示 Toast
     */
    public static boolean enabled = true;

    /**
     * Throws even when called through reflection, so the class is never instantiated.
     */
    private ToastUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Holds the most recently shown toast.
     */
    private static Toast toast = null;

    private static void showToast(Context context, CharSequence msg, int mode) {
        if (enabled) {
            // Cancelling the previous toast first stops rapid calls from queueing up and showing
            // one after another.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }

            // The application context is used so that the stored toast holds no reference to an
            // activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, mode);
            toast.show();
        }
    }

    public static void showText(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, int msgId) {
        showText(context, context.getResources().getString(msgId));
    }

    public static void showLongText(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLongTextRes(Context context, int msgid) {
        showLongText(context, context.getResources().getString(msgid));
    }

    /**
     * duration is passed straight to Toast.makeText, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showTextWithDuration(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void showTextResWithDuration(Context context, int msgId, int duration) {
        showToast(context, context.getResources().getString(msgId), duration);
    }
}
