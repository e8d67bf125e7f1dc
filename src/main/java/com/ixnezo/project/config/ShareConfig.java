package com.ixnezo.project.config;

/**
 * Switches shared by the share and pay code: isDebugShare is on while a WeChat payment is
 * waiting for its result, isUmengEnabled holds whether the last WeChat payment succeeded.
 */
public class ShareConfig {
    public static boolean isDebugShare = false;
    public static boolean isUmengEnabled = false;
}
