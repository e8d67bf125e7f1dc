package com.ixnezo.project.adapter;

import android.content.DialogInterface;

/**
 * Removes the collection once the confirm button is pressed, using the task captured at bind time.
 */
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final TaskLongClickListener longClickListener;

    DeleteConfirmClickListener(TaskLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 删除收藏
        longClickListener.holder.adapter.cancelCollect(longClickListener.task.p_id, longClickListener.task);
    }
}
