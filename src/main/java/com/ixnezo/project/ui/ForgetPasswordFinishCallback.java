/*
 * Closes the forgot-password screen once the reset request reports success; on failure the screen
 * stays open and nothing else happens here.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ForgetPasswordFinishCallback implements ResultCallback<String> {
  final ForgetPassordActivity activity;

  ForgetPasswordFinishCallback(ForgetPassordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<String> response) {
    if(response.status.success){
      activity.activity.finish();
    }
  }

}
