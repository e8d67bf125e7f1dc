/*
 * Result handler for removing a task from the collection. On success it sets the task's collection
 * flag to 0 and switches the row's icon back to the unfilled state; a failure changes nothing.
 */
package com.ixnezo.project.adapter;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class CollectCancelCallback implements ResultCallback<String> {
    final TaskCollectClickListener owner;

    CollectCancelCallback(TaskCollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<String> response) {
        if (response.status.success) {
            owner.data.collection = 0;
            owner.holder.owner.setCollectIcon("0", owner.holder.collectIcon);
        }
    }
}
