/*
 * Passes every put-up apply list response, with the host's adapter and result.data, to the host's
 * handleListResult. The success check is made there.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.TaskInfo;

import java.util.List;

class PutUpApplyListCallback implements ResultCallback<List<TaskInfo>> {
    final PutUpApplyListActivity host;


    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<List<TaskInfo>> result) {
        host.handleListResult(result, host.adapter, result.data);
    }

    PutUpApplyListCallback(PutUpApplyListActivity host) {
        this.host = host;
    }
}
