/*
 * Log wrapper that writes to the Android log under the Logger tag, with the same fixed prefix on
 * every message, and only while the static enabled flag is true.
 */
package com.zenrovio.blibrary_wos.util;

import android.util.Log;

/**
 * log 输出工具类
 */
public class Logger {

    public static final String TAG = "Logger";

    /**
     * 是否输出日志
     */
    public static boolean enabled = false;

    public static void logDebug(String txt){
        // enabled starts false, so nothing is logged until a caller sets it to true.
        if(enabled){
            Log.d(TAG, "logD: Log输出 " + txt);
        }
    }

    public static void logWarn(String txt){
        if(enabled){
            Log.w(TAG, "logD: Log输出 " + txt);
        }
    }

    public static void logError(String txt){
        if(enabled){
            Log.e(TAG, "logD: Log输出 " + txt);
        }
    }

    public static void logException(String txt, Throwable throwable){
        if(enabled){
            // The throwable is passed along so its stack trace is logged with the message.
            Log.e(TAG, "logD: Log输出 " + txt, throwable);
        }
    }

}
