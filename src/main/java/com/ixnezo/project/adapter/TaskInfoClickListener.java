/*
 * Opens TaskInfoActivity for the tapped task's p_id. The adapter's context is cast to Activity, so
 * the adapter must be created with an Activity.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.home.TaskInfoActivity;

/**
 * Description: the listener to check the task information
 */

class TaskInfoClickListener implements View.OnClickListener {
    final TaskHolder holder;
    final UserItemTask data;

    TaskInfoClickListener(TaskHolder holder, UserItemTask data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

        TaskInfoActivity.start((Activity) holder.owner.context, data.p_id);
    }
}
