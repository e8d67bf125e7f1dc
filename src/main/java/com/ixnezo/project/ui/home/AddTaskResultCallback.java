package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultAddTask;

class AddTaskResultCallback implements ResultCallback<ResultAddTask> {

    final TaskImageUploadCallback listener;

    AddTaskResultCallback(TaskImageUploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void finish(ResponseResult<ResultAddTask> responseResult) {
        // The button is re-enabled, the dialog dismissed and busy cleared on every response, failed
        // or not, so the user can try again.
        listener.activity.actionBarRightText.setEnabled(true);
        listener.activity.loadingDialog.dismiss();
        listener.activity.busy = false;
        if (responseResult.status.success && responseResult.data != null) {
            // A new task is saved as unpaid before the pre-payment screen opens for it.
            listener.activity.userApi.saveOrder(responseResult.data.p_id, false);
            TaskPrePaymentActivity.start(listener.activity.activity, responseResult.data);
        }
    }
}
