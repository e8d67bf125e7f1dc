/*
 * Handles a tap on a task row's remind link by sending the row's order id to the owner's
 * controller, with a RemindCallback that hides the link on success.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.TaskInfo;

class RemindClickListener implements View.OnClickListener {
    final TaskItemHolder holder;
    final TaskInfo info;

    RemindClickListener(TaskItemHolder holder, TaskInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        holder.owner.controller.remindOrder(info.order_id, new RemindCallback(this));
    }
}
