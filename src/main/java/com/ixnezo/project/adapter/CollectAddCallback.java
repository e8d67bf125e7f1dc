/*
 * Result handler for adding a task to the collection. On success it marks the task as collected
 * and switches the row's icon to the filled state; a failure changes nothing.
 */
package com.ixnezo.project.adapter;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class CollectAddCallback implements ResultCallback<String> {
    final TaskCollectClickListener owner;

    CollectAddCallback(TaskCollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<String> response) {
        if (response.status.success) {
            owner.data.collection = 1;
            owner.holder.owner.setCollectIcon("1", owner.holder.collectIcon);
        }
    }
}
