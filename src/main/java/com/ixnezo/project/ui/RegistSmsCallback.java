/*
 * Handles the SMS-code request for RegistActivity: the button is disabled while the request runs
 * and re-enabled when it ends, and the countdown starts only on success.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class RegistSmsCallback implements ResultCallback<String> {
  final RegistActivity activity;

  RegistSmsCallback(RegistActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.btnGetSmsCode.setEnabled(false);
  }

  @Override
  public void finish(ResponseResult<String> result) {
    // Re-enabled before the status check, so a failed send leaves the button clickable.
    activity.btnGetSmsCode.setEnabled(true);
    if(result.status.success){
      activity.countdown.start();
    }
  }
}
