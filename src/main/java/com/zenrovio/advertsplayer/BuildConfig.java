package com.zenrovio.advertsplayer;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.zenrovio.advertsplayer";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 50;
	public static final String VERSION_NAME = "3.0";
}
