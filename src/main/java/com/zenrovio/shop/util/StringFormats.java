/*
 * Formats server strings for display: timestamps given in seconds become date and time text, and
 * prices get exactly two decimals.
 */
package com.zenrovio.shop.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

/**
 * 字符串相关独特拼接处理
 */
public class StringFormats {
    public static String formatTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "0000-00-00  00:00:00";
        } else {
            // Appending "000" turns seconds into milliseconds, so "1" becomes 1000. A non-numeric
            // string makes parseLong throw NumberFormatException.
            return DateFormat.format("yyyy-MM-dd  HH:mm:ss", Long.parseLong(timestamp + "000"))
                    .toString();
        }
    }

    /**
     * 将价格转换成形如00.00的格式
     *
     * @param price 原始价格
     * @return 格式化的价格
     */
    public static String formatPrice(String price) {
        if (price == null || price.equals("0")) {
            return "00.00";
        } else if (!price.contains(".")) {
            return price + ".00";
        } else {
            int dotIndex = price.indexOf(".");
            // 小数点后的位数
            int decimals = price.length() - dotIndex - 1;
            // Pads to two decimals and then cuts, so extra digits are dropped without rounding.
            // For example, "7" became "7.00" above, "12.5" becomes "12.50", "12.345" becomes
            // "12.34" and "5." becomes "5.00".
            if (decimals < 2) {
                for (int k = 0; k < 2 - decimals; k++) {
                    price += "0";
                }
            }

            price = price.substring(0, price.indexOf(".") + 3);

            return price;
        }
    }
}
