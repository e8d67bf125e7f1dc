/*
 * Receives the task detail for MyLaunchTaskInfoActivity and applies it to the screen; onStart does
 * nothing.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

class LaunchTaskInfoCallback implements ResultCallback<UserItemTask> {
    final MyLaunchTaskInfoActivity activity;

    LaunchTaskInfoCallback(MyLaunchTaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<UserItemTask> result) {
        // A failed status or null data leaves the current task and views exactly as they were.
        if (result.status.success && result.data != null) {
            // The task is set before showTaskInfo so the views render the new data.
            activity.task = result.data;
            activity.showTaskInfo();
        }
    }
}
