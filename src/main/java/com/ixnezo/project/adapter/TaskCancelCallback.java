package com.ixnezo.project.adapter;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

/**
 * Result of a collection removal. A failed result leaves the list unchanged.
 */
class TaskCancelCallback implements ResultCallback<String> {
    final MyTaskAdapter adapter;
    final int position;

    TaskCancelCallback(MyTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        // Removes by the position captured when the row was bound.
        if (result.status.success) {
            // 直接去掉
            adapter.removeItem(position);
        }
    }
}
