/*
 * Handles a tap on a task row's report link by sending the order id and a stage value to the
 * owner's controller.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.TaskInfo;

class ReportClickListener implements View.OnClickListener {
    final TaskItemHolder holder;
    final TaskInfo info;

    ReportClickListener(TaskItemHolder holder, TaskInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Mode 2 sends 1 and every other mode sends 2; TaskItemHolder shows this link only in
        // modes 2 and 3, so mode 3 sends 2.
        int reportPosition = holder.owner.mode == 2 ? 1 : 2;
        holder.owner.controller.reportOrder(info.order_id, reportPosition, new ReportCallback(this));
    }
}
