/*
 * Static helpers for device identity, build details and dialling. Device id and MAC are returned
 * without separators or as null on failure, a UUID is generated in compact form, and the dial
 * helper starts the system dialler from an Activity. No method keeps state between calls.
 */
package com.torvero.yst.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * telephone information util - device id, mac address, uuid, etc.
 *
 */
public class PhoneUtils {

    /**
     * Returns the telephony device id, or the SIM serial number when the device id is null or
     * empty; the result can still be null.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();// get device id
            if (null == deviceId || deviceId.length() <= 0) {
                // fall back to the SIM serial number
                deviceId = tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            // Any failure, such as a missing telephony service or a permission error, is logged
            // and turned into a null result.
            Logger.logError(e.toString());
            deviceId = null;
        }
        return deviceId;
    }

    public static String getMacAddress(Context context) {
        String macAddress = MacUtils.getMacAddress(context);
        // Colons are removed, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"; a null address stays
        // null.
        return macAddress == null ? null : macAddress.replaceAll(":", "");
    }

    /**
     * generate uuid
     *
     * @return uuid without "-"
     */
    public static String generateUuid() {
        // A random UUID is 36 characters with four dashes; removing the dashes leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Produces the same labelled, comma-separated string as DeviceInfo.getDeviceInfo, in the same
     * order, and also prints it to standard output.
     */
    public static String getBuildInfo(Context context) {
        StringBuilder sb = new StringBuilder();        // 设备信息

        sb.append("Product: " + Build.PRODUCT);
        sb.append(", CPU_ABI: " + Build.CPU_ABI);
        sb.append(", TAGS: " + Build.TAGS);
        sb.append(", VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE);
        sb.append(", MODEL: " + Build.MODEL);
        sb.append(", SDK: " + Build.VERSION.SDK);
        sb.append(", VERSION.RELEASE: " + Build.VERSION.RELEASE);
        sb.append(", DEVICE: " + Build.DEVICE);
        sb.append(", DISPLAY: " + Build.DISPLAY);
        sb.append(", BRAND: " + Build.BRAND);
        sb.append(", BOARD: " + Build.BOARD);
        sb.append(", FINGERPRINT: " + Build.FINGERPRINT);
        sb.append(", ID: " + Build.ID);
        sb.append(", MANUFACTURER: " + Build.MANUFACTURER);
        sb.append(", USER: " + Build.USER);
        String buildInfo = sb.toString();
        System.out.println(buildInfo);
        return buildInfo;
    }

    /**
     * 打开拨号界面, 失败时改为直接拨打电话
     */
    public static void dialPhone(Activity activity, String phoneNum) {
        // First tries ACTION_DIAL, which only opens the dialler with the number filled in. If
        // starting it throws, ACTION_CALL is tried instead, and any exception from that second
        // attempt reaches the caller.
        try {
            Uri uri = Uri.parse("tel:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("tel:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            activity.startActivity(intent);
        }

    }

}
