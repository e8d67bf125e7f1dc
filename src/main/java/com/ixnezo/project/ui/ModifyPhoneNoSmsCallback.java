/*
 * Handles the SMS-code request for ModifyPhoneNoActivity: the button is disabled while the request
 * runs and re-enabled when it ends, and countDownHelper starts only on success.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ModifyPhoneNoSmsCallback implements ResultCallback<String> {
  final ModifyPhoneNoActivity activity;

  ModifyPhoneNoSmsCallback(ModifyPhoneNoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.btnGetSmsCode.setEnabled(false);
  }

  @Override
  public void finish(ResponseResult<String> result) {
    // The button is enabled again before the status check, so a failed send can be retried at
    // once.
    activity.btnGetSmsCode.setEnabled(true);
    if(result.status.success){
      activity.countDownHelper.start();
    }
  }
}
