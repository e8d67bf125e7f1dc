/*
 * Receives the result of a social-login authorization from the Umeng socialize SDK and, on
 * completion, asks ShareHelper for the user's profile. A LoginAuthResultListener finishes the
 * login from there. Errors and cancellations are only logged, so the login screen stays as it was.
 */
package com.ixnezo.project.ui;

import com.ixnezo.util.LogOut;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrovio.share.ShareHelper;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
  final LoginActivity activity;

  LoginAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA media, int arg1, Map<String, String> bundle) {
    LogOut.d(activity.tag, "--onComplete--");
    // only the keys are logged, the values carry auth tokens
    LogOut.e(activity.tag, "---bundle 〉〉" + (bundle == null ? null : bundle.keySet()));
    LogOut.e(activity.tag, "---media 〉〉" + media);
    // The authorization bundle is handed on because the next step reads the account id from it,
    // not from the profile map.
    ShareHelper.fetchUserInfo(activity.activity, media, new LoginAuthResultListener(this, bundle));
  }

  @Override
  public void onError(SHARE_MEDIA media, int arg1, Throwable error) {
    LogOut.d(activity.tag, "--onError--");
  }

  @Override
  public void onCancel(SHARE_MEDIA media, int arg1) {
    LogOut.d(activity.tag, "--onCancel--");
  }
}
