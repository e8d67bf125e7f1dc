/*
 * Receives a string result for MyDataActivity. Both onStart and finish are empty, so the response
 * has no effect on the screen.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class MyDataCallback implements ResultCallback<String> {
    final MyDataActivity activity;

    MyDataCallback(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
    }
}
