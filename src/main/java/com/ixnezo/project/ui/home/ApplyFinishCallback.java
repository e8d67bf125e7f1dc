/*
 * Closes the apply flow once the server reports success. It finishes the TaskOkApplyActivity's
 * activity, and also the static DesignateTaskReceiveActivity instance when one is held. A failure
 * leaves both screens open.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ApplyFinishCallback implements ResultCallback<String> {
    final TaskOkApplyActivity activity;

    ApplyFinishCallback(TaskOkApplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<String> result) {
        if(result.status.success){
            activity.activity.finish();
            // The static reference is null-checked because nothing here guarantees that the screen
            // exists.
            if(DesignateTaskReceiveActivity.taskReceiveActivity!=null){
                DesignateTaskReceiveActivity.taskReceiveActivity.finish();
            }
        }
    }
}
