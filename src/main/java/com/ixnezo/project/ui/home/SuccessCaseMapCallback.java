/*
 * On a successful response that carries data, refills the host's vehicle list in place and calls
 * fetchData. A failure or null data keeps the old vehicles.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;

import java.util.List;

class SuccessCaseMapCallback implements ResultCallback<List<IndexVehicle>> {
    final SuccessCaseShow2MapActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<List<IndexVehicle>> result) {
        if (result.status.success && result.data != null) {
            // Clearing and refilling keeps the same list object, so code holding host.vehicles
            // sees the update.
            host.vehicles.clear();
            host.vehicles.addAll(result.data);
            host.fetchData();
        }
    }

    SuccessCaseMapCallback(SuccessCaseShow2MapActivity host) {
        this.host = host;
    }
}
