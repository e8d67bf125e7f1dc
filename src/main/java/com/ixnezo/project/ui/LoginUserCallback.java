/*
 * Handles the loginByToken response for LoginActivity. Loading is shown while the request runs. On
 * success with a user, it saves the third-party login data and then either opens the phone-binding
 * screen or caches the user and closes with RESULT_OK.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;

class LoginUserCallback implements ResultCallback<User> {
  final LoginActivity activity;

  LoginUserCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showLoading();
  }

  @Override
  public void finish(ResponseResult<User> result) {
    activity.hideLoading();
    if(result.status.success){
      if(null != result.data){
        activity.userApi.saveOtherLogin(activity.authPlatform, activity.authIcon, activity.authNickname);
        String phone = result.data.tel;
        // A phone number made only of spaces counts as missing: " " trims to "" and leads to the
        // binding screen.
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())){
          BindIphoneNumberActivity.startForResult(activity.activity, activity.authUid, activity.isFromGuide, 1);
        }else{
          // Only this path caches the user, as Gson JSON under "loginUser", and closes the screen;
          // the binding path leaves both as they are.
          activity.userApi.putCache("loginUser", "loginUser", new Gson().toJson(result.data));
          activity.setResult(Activity.RESULT_OK);
          activity.finish();
        }
      }
    }
  }
}
