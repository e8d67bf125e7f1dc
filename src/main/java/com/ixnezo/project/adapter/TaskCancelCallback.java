package com.ixnezo.project.adapter;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

/**
 * Result of a collection removal. A failed result leaves the list unchanged.
 */
class TaskCancelCallback implements ResultCallback<String> {
    final MyTaskAdapter adapter;
    final UserItemTask task;

    TaskCancelCallback(MyTaskAdapter adapter, UserItemTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        // Removes the task's row where it is now, as an earlier removal may have moved it.
        int position = adapter.getItems().indexOf(task);
        if (result.status.success && position != -1) {
            // 直接去掉
            adapter.removeItem(position);
        }
    }
}
