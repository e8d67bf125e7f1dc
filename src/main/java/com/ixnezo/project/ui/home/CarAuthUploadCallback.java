/*
 * Records each successful upload result on the car-auth screen and moves its upload counter
 * forward before refreshing the views.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class CarAuthUploadCallback implements ResultCallback<String> {

    final CarAuthActivity activity;

    CarAuthUploadCallback(CarAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void finish(ResponseResult<String> responseResult) {
        // A failure or null data leaves both the list and uploadIndex unchanged. For example, two
        // successes add two URLs and raise the index by 2.
        if (responseResult.status.success && responseResult.data != null) {
            activity.uploadedUrls.add(responseResult.data);
            activity.uploadIndex++;
            activity.initViews();
        }
    }
}
