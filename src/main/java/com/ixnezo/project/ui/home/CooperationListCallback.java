/*
 * Passes every cooperation list response to the host's handleResult, together with the host's
 * adapter and the raw result.data. Success checks are left to handleResult.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Cooperation;

import java.util.List;

class CooperationListCallback implements ResultCallback<List<Cooperation>> {
    final LineButtomCooperationListActivity host;


    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<List<Cooperation>> result) {
        host.handleResult(result, host.adapter, result.data);
    }

    CooperationListCallback(LineButtomCooperationListActivity host) {
        this.host = host;
    }
}
