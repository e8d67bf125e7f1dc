/*
 * Finishes the owning BaseActivity when a broadcast with ACTION_CLOSE arrives; the action is
 * compared ignoring case, and a null or different action is ignored.
 */
package com.ralvodex.apps.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    CloseReceiver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_CLOSE.equalsIgnoreCase(intent.getAction())) {
            activity.finish();
        }
    }
}
