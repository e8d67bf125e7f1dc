/*
 * Converts dp to pixels by the display density. dp2px truncates: 10 dp at density 1.5 gives 15,
 * while 0.5 dp gives 0.
 */
package com.zenrovio.blibrary_wos.util.display;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        return (int) dpToPx(context, dp);
    }
}
