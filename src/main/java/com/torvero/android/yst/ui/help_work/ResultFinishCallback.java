/*
 * Final callback for a work submission: it always hides the loading indicator and closes the
 * activity, and it clears the form first only when the request succeeded.
 */
package com.torvero.android.yst.ui.help_work;

import com.torvero.yst.chat.BaseRemoteModel;

class ResultFinishCallback implements BaseRemoteModel.ResultCallback {
    final ActivityAddWork activity;

    ResultFinishCallback(ActivityAddWork activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object result) {
        activity.hideLoading();
        if(success){
            activity.clearForm();
        }
        activity.finish();
    }
}
