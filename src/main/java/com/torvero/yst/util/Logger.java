/*
 * Writes debug, info and error messages to the Android log under AppConfig.TAG, each level gated
 * by its own AppConfig flag, and drops null messages. logException renders the full stack trace
 * and passes it through logError, so it follows the error flag.
 */
package com.torvero.yst.util;

import android.util.Log;

import com.torvero.yst.config.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 记录日志
 * 
 */
public class Logger {
	
	public static void logDebug(String log){
		if(log != null && AppConfig.debugLogEnabled) Log.d(AppConfig.TAG, log);
	}
	
	public static void logInfo(String log){
		if(log != null && AppConfig.infoLogEnabled) Log.i(AppConfig.TAG, log);
	}

	public static void logError(String log){
		if(log != null && AppConfig.errorLogEnabled) Log.e(AppConfig.TAG, log);
	}

	public static void logException(Exception e){
		if(e != null && AppConfig.errorLogEnabled){
			StringWriter info = new StringWriter();
			PrintWriter printWriter = new PrintWriter(info);
			e.printStackTrace(printWriter);
			logError(info.toString());
		}
	}

}
