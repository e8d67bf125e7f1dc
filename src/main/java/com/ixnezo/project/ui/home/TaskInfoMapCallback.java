/*
 * On a successful response that carries data, points the host's task list at the response list
 * itself and calls fetchData. A failure or null data keeps the old list.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.TaskInfo;

import java.util.List;

class TaskInfoMapCallback implements ResultCallback<List<TaskInfo>> {
    final PutUpApplyInfoMapActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<List<TaskInfo>> result) {
        if (result.status.success && result.data != null) {
            // The reference is replaced rather than the list being refilled as the other map
            // callbacks do, so code holding the old list does not see the new tasks.
            host.tasks = result.data;
            host.fetchData();
        }
    }

    TaskInfoMapCallback(PutUpApplyInfoMapActivity host) {
        this.host = host;
    }
}
