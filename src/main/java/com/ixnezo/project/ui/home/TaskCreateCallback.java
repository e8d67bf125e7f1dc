/*
 * First step of publishing a task. On success, the returned string is wrapped in a one-element
 * list and published with the host's start time, end time and selected cars. That response then
 * goes to TaskAddResultCallback. A failure stops here.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

import java.util.ArrayList;

class TaskCreateCallback implements ResultCallback<String> {
    final SelectCarActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            ArrayList<String> list = new ArrayList<>();
            list.add(result.data);
            host.userApi.publishZTask(list, host.startTime, host.endTime, host.selectedCars, new TaskAddResultCallback(this));
        }
    }

    TaskCreateCallback(SelectCarActivity host) {
        this.host = host;
    }
}
