/*
 * Carries a successful string response on into the car-auth screen's licence submission step.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class CarAuthStringCallback implements ResultCallback<String> {

    final CarAuthActivity activity;

    CarAuthStringCallback(CarAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void finish(ResponseResult<String> responseResult) {
        // A failed response stops the chain here; on success the returned string goes to
        // submitWithLicense as-is.
        if (responseResult.status.success) {
            activity.submitWithLicense(responseResult.data);
        }
    }
}
