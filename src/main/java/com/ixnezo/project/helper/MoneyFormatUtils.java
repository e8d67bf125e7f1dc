/*
 * Converts between integer amounts and the same amount divided by ten thousand, and rounds floats
 * to two decimals.
 */
package com.ixnezo.project.helper;

import java.text.DecimalFormat;

@Deprecated
public class MoneyFormatUtils {

    public static String formatTenThousand(String str) {
        String result = "0";
        try {
            int money = Integer.parseInt(str);
            float tenthousandEarn = money / 10000f;
            // For example, "123456" gives 12.3456, which formats as "12.35". Text that is not an
            // integer gives "0".
            result = formatTwoDecimals(tenthousandEarn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String parseTenThousand(String money) {
        String result = "0";
        try {
            float m = Float.parseFloat(money);
            // The cast truncates, so "1.5" gives 15000.
            int n = (int) (m * 10000f);
            result = "" + n;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatTwoDecimals(float f) {
        // The ".00" pattern has no integer digit, so 0.5 formats as ".50".
        DecimalFormat df = new DecimalFormat(".00");
        return df.format(f);
    }

    public static String roundToTwo(float f) {
        float a100 = f * 100;
        int rounded = Math.round(a100);
        // Dividing by a double prints Java's shortest form, so 1.234 gives "1.23" but 1 gives
        // "1.0".
        return "" + rounded / 100.0;
    }

}
