/*
 * Upload listener bound to one image slot: both outcomes decrement the activity's pendingUploads
 * counter, which CountdownThread polls, and only success passes the response, view, index and path
 * to the task.
 */
package com.torvero.android.yst.ui.help_work;

import android.view.View;

class UploadCallback implements ActivityAddWork.UploadListener {
    final ActivityAddWork.UploadTask task;
    private final View view;
    private final int index;
    private final String path;

    UploadCallback(ActivityAddWork.UploadTask task, View view, int index, String path) {
        super();
        this.task = task;
        this.view = view;
        this.index = index;
        this.path = path;
    }

    @Override
    public void onSuccess(String responseString) {
        task.activity.pendingUploads--;
        task.onUploadResponse(responseString, view, index, path);

    }

    @Override
    public void onFailure(String responseString) {
        // On failure the slot is left as it is; only the counter changes.
        task.activity.pendingUploads--;
        
    }
}
