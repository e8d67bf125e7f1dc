/*
 * After a successful request on the apply screen, sends the user to the index screen through
 * IndexNavigator. A failed request leaves the user on the apply screen with nothing changed.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.helper.IndexNavigator;

class TaskOkApplyLoginRedirectCallback implements ResultCallback<String> {
    final TaskOkApplyActivity activity;

    TaskOkApplyLoginRedirectCallback(TaskOkApplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<String> result) {
        if(result.status.success){
            IndexNavigator.openIndex(activity.activity);
        }
    }
}
