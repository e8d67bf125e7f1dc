/*
 * Handles the SMS-code request for BindIphoneNumberActivity: the button is disabled while the
 * request runs and re-enabled when it ends, and the countdown starts only on success.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class BindPhoneSmsCallback implements ResultCallback<String> {
  final BindIphoneNumberActivity activity;

  BindPhoneSmsCallback(BindIphoneNumberActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.btnGetSmsCode.setEnabled(false);
  }

  @Override
  public void finish(ResponseResult<String> result) {
    // The button is enabled again before the status check, so a failed send leaves it clickable
    // with no countdown.
    activity.btnGetSmsCode.setEnabled(true);
    if(result.status.success){
      activity.countDown.start();
    }
  }
}
