/*
 * On a successful response, sets RESULT_OK on RegistActivity and finishes it, so the caller
 * receives that result. A failed response leaves the screen open, and onStart does nothing.
 */
package com.ixnezo.project.ui;

import android.app.Activity;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;

class RegistResultCallback implements ResultCallback<User> {
  final RegistActivity activity;

  RegistResultCallback(RegistActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<User> result) {
    if(result.status.success){
      activity.setResult(Activity.RESULT_OK);
      activity.activity.finish();
    }
  }
}
