/*
 * Handles the upload step before publishing a task: on success it publishes the task with the
 * second add-task screen's fields, otherwise it clears the busy state.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class TaskImageUploadCallback implements ResultCallback<String> {

    final AddTask2Activity activity;

    TaskImageUploadCallback(AddTask2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void finish(ResponseResult<String> responseResult) {
        if (responseResult.status.success) {
            // The returned string is stored on the activity first, then passed as the last publish
            // argument.
            activity.pendingText = responseResult.data;
            // AddTaskResultCallback receives this callback and reaches the activity through it to
            // handle the publish response.
            activity.userApi.publishTask(activity.photoPaths, activity.title,
                    activity.minPeople, activity.maxPeople,
                    activity.bendTime, activity.zstarTime, activity.zendTime,
                    activity.priceStr,
                    activity.vehicleRequirements, activity.areaRequirements,
                    activity.taskRequirements,
                    activity.pendingText,
                    new AddTaskResultCallback(this));
        } else {
            // On failure the loading dialog, the busy flag and the action-bar button are reset,
            // just as they are after the publish response.
            activity.loadingDialog.dismiss();
            activity.busy = false;
            activity.actionBarRightText.setEnabled(true);
        }
    }
}
