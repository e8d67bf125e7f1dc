package com.ixnezo.project.adapter;

import android.content.DialogInterface;

/**
 * Removes the collection once the confirm button is pressed, using the task id and row position
 * captured at bind time.
 */
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final TaskLongClickListener holder;

    DeleteConfirmClickListener(TaskLongClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 删除收藏
        holder.holder.adapter.cancelCollect(holder.task.p_id, holder.position);
    }
}
