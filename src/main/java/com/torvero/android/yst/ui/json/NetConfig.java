/*
 * Mutable static settings shared across the app: three timeouts, each set to 30 * 1000, and a
 * debug flag that starts false.
 */
package com.torvero.android.yst.ui.json;

public class NetConfig {
	
	public static int connectTimeout = 30 * 1000;
	
	public static int readTimeout = 30 * 1000;
	
	public static int writeTimeout = 30 * 1000;
	
	public static boolean debugMode = false;
}
