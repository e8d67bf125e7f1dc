/*
 * Remote-result callback that ignores both the success flag and the result and only asks the
 * add-work activity to refresh its notice badge.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.yst.chat.BaseRemoteModel;

class ReloadCallback implements BaseRemoteModel.ResultCallback {
    final ActivityAddWork activity;

    ReloadCallback(ActivityAddWork activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object result) {
        activity.refreshNoticeBadge();
        
    }
}
