/*
 * Broadcast receiver that closes the given BaseInputActivity through finishSelf when an intent
 * with the logout action arrives. Intents with any other action are ignored.
 */
package com.ixnezo.project.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {
	final BaseInputActivity activity;

	LogoutReceiver(BaseInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("action_daxia_user_logout")) {
			activity.finishSelf();
		}
	}
}
