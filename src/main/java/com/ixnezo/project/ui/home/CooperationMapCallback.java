/*
 * On a successful response that carries data, refills the host's cooperation list and calls
 * fetchData. A failure or null data leaves the previous list untouched.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Cooperation;

import java.util.List;

class CooperationMapCallback implements ResultCallback<List<Cooperation>> {
    final LineButtomCooperationMapActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<List<Cooperation>> result) {
        if (result.status.success && result.data != null) {
            // Clearing and then refilling keeps the same list object, so code holding
            // host.cooperations sees the new entries.
            host.cooperations.clear();
            host.cooperations.addAll(result.data);
            host.fetchData();
        }
    }

    CooperationMapCallback(LineButtomCooperationMapActivity host) {
        this.host = host;
    }
}
