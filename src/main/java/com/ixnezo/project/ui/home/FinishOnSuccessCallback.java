/*
 * Closes the task receive screen when the request succeeds. On failure the screen stays open, and
 * the string payload is not read.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class FinishOnSuccessCallback implements ResultCallback<String> {
    final DesignateTaskReceiveActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            host.activity.finish();
        }
    }

    FinishOnSuccessCallback(DesignateTaskReceiveActivity host) {
        this.host = host;
    }
}
