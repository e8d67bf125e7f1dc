/*
 * Toggles a task's collected state on tap. A logged-out user is sent to LoginActivity with request
 * code 0; otherwise the current collection flag picks an add or a remove request.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.LoginActivity;

/**
 * Description: the listener to add/cancel collect to task
 */

class TaskCollectClickListener implements View.OnClickListener {
    final TaskHolder holder;
    final UserItemTask data;

    TaskCollectClickListener(TaskHolder holder, UserItemTask data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (!holder.owner.userApi.isLoggedIn()) {
            // The adapter's context is cast to Activity, so it must be an Activity for this path.
            LoginActivity.startForResult((Activity) holder.owner.context, 0);
        } else {
            // The flag itself is updated only by the callbacks, and only on success.
            if (data.collection == 0) {
                holder.owner.userApi.addCollection(data.p_id, new CollectAddCallback(this));
            } else if (data.collection == 1) {
                holder.owner.userApi.removeCollection(data.p_id, new CollectCancelCallback(this));
            }
        }
    }
}
