/*
 * Closes the car-auth screen with a success result once the submission response reports success.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class CarAuthFinishCallback implements ResultCallback<String> {

    final CarAuthActivity activity;

    CarAuthFinishCallback(CarAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void finish(ResponseResult<String> responseResult) {
        // On a failed response nothing happens: the screen stays open and no result is set.
        if (responseResult.status.success) {
            activity.setResult(Activity.RESULT_OK);
            // The result is set before finish() so the calling screen receives RESULT_OK.
            activity.activity.finish();
        }
    }
}
