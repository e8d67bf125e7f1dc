/*
 * Handles the User result for BindIphoneNumberActivity. On success with data, the user is cached
 * as JSON under "loginUser", and the screen then finishes.
 */
package com.ixnezo.project.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.parser.UserSessionHelper;

class BindIphoneNumberLoginCallback implements ResultCallback<User> {
  final BindIphoneNumberActivity activity;

  BindIphoneNumberLoginCallback(BindIphoneNumberActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {

  }

  @Override public void finish(ResponseResult<User> result) {
    // A failed status or null data leaves the screen open and changes nothing.
    if (result.status.success && null != result.data) {
      activity.userApi.putCache("loginUser", "loginUser", new Gson().toJson(result.data));
       // Coming from the guide runs UserSessionHelper.onLoginSuccess. Otherwise RESULT_OK is set
       // for the caller before finish.
       if (activity.isFromGuide) {
        UserSessionHelper.onLoginSuccess(activity.activity);
      } else {
        activity.setResult(Activity.RESULT_OK);
      }
      activity.activity.finish();

    }

  }

}
