package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class AddTaskCallback implements ResultCallback<String> {
    final AddTask2Activity activity;

    AddTaskCallback(AddTask2Activity activity) {
        this.activity = activity;
    }
    /**
     * busy makes the setup run once, so repeated starts do not show the dialog or disable the
     * action-bar button again.
     */
    @Override
    public void onStart() {
        if(!activity.busy){
            activity.loadingDialog.show();
            activity.busy=true;
            activity.actionBarRightText.setEnabled(false);
        }
    }

    @Override
    public void finish(ResponseResult<String> result) {
        // On success the returned path is appended and photoIndex advanced before initViews
        // redraws, so the three steps must stay in this order.
        if(result.status.success){
            activity.photoPaths.add(result.data);
            activity.photoIndex++;
            activity.initViews();
        } else {
            activity.loadingDialog.dismiss();
            activity.busy = false;
            activity.actionBarRightText.setEnabled(true);
        }
    }
}
