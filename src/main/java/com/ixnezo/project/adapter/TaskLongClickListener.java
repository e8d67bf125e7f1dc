/*
 * Long-press handler for a task row that asks to cancel the collection only in type 1 lists,
 * handing the confirm press to DeleteConfirmClickListener.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.helper.AlertDialogUtils;

class TaskLongClickListener implements View.OnLongClickListener {
    final MyTaskViewHolder holder;
    final UserItemTask task;

    TaskLongClickListener(MyTaskViewHolder holder, UserItemTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public boolean onLongClick(View view) {
        // 删除
        if (holder.adapter.type == 1) {
            AlertDialogUtils.showConfirmDialog(holder.adapter.context, "提醒", "您确定要取消该收藏吗？", new DeleteConfirmClickListener(this));
            return true;
        }
        // Returning false in other lists leaves the press unconsumed, so the tap handler still
        // fires.
        return false;
    }
}
