/*
 * Handles the SMS-code request for ModifyPassordActivity2: the button is disabled while the
 * request runs and re-enabled when it ends, and countDownHelper starts only on success.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ModifyPassword2SmsCallback implements ResultCallback<String> {
  final ModifyPassordActivity2 activity;

  ModifyPassword2SmsCallback(ModifyPassordActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.btnGetSmsCode.setEnabled(false);
  }

  @Override
  public void finish(ResponseResult<String> result) {
    // Re-enabling comes before the status check, so a failed send leaves the button usable.
    activity.btnGetSmsCode.setEnabled(true);
    if (result.status.success) {
      activity.countDownHelper.start();
    }
  }
}
