/*
 * Disables the get-code button while the SMS request runs, then re-enables it and, only on
 * success, starts the activity's countdown.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ForgetPasswordSmsCallback implements ResultCallback<String> {
  final ForgetPassordActivity activity;

  ForgetPasswordSmsCallback(ForgetPassordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.btnGetSmsCode.setEnabled(false);
  }

  @Override
  public void finish(ResponseResult<String> response) {
    // Re-enabled before the success check so a failed request leaves the button usable for a
    // retry.
    activity.btnGetSmsCode.setEnabled(true);
    if(response.status.success)
      activity.smsCountDown.start();
  }

}
