package com.ixnezo.project.parser;

import android.app.Activity;

import com.ixnezo.project.helper.IndexNavigator;

/**
 * Steps taken once a user is signed in.
 */
public class UserSessionHelper {

	/** Opens the car-ads home screen after signing in from the guide pages. */
	public static void onLoginSuccess(Activity activity) {
		IndexNavigator.openIndex(activity);
	}
}
