/*
 * Handles a tap on a task row's ok check box by sending the row's order id to the owner's
 * controller: the start-stage call in mode 2 and the end-stage call in mode 3.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.TaskInfo;

class DesignateClickListener implements View.OnClickListener {
    final TaskItemHolder holder;
    final TaskInfo info;

    DesignateClickListener(TaskItemHolder holder, TaskInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // In mode 1, or any mode other than 2 and 3, the tap sends nothing.
        if (holder.owner.mode == 2) {
            holder.owner.controller.postStarSub(holder.owner.tag, info.order_id, new DesignateAcceptCallback(this));
        } else if (holder.owner.mode == 3) {
            holder.owner.controller.postEndSub(holder.owner.tag, info.order_id, new DesignateRefuseCallback(this));
        }
    }
}
