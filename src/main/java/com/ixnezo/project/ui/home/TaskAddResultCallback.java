/*
 * Second step of publishing a task. Once the add request succeeds with data, it saves the new p_id
 * with the flag false and opens the pay screen with the result.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultAddTask;

class TaskAddResultCallback implements ResultCallback<ResultAddTask> {
    final TaskCreateCallback createCallback;

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<ResultAddTask> result) {
        if (result.status.success && result.data != null) {
            // OrderPrePayCallback saves the same kind of id with true when nothing remains to pay.
            createCallback.host.userApi.saveOrder(result.data.p_id, false);
            DesignateTaskOkPayActivity.start(createCallback.host.activity, result.data);
        }
    }

    TaskAddResultCallback(TaskCreateCallback createCallback) {
        this.createCallback = createCallback;
    }
}
