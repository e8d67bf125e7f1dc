/*
 * Hands the car list response, whether it succeeded or not, to the host's handleListResult along
 * with the adapter to fill. result.data is passed without any check first.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;

import java.util.List;

class CarListCallback implements ResultCallback<List<IndexVehicle>> {
    final SelectCarActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<List<IndexVehicle>> result) {
        host.handleListResult(result, host.adapter, result.data);
    }

    CarListCallback(SelectCarActivity host) {
        this.host = host;
    }
}
