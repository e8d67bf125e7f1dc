/*
 * Finishes a social login once the profile fetch returns. It picks the account id, nickname,
 * avatar and a platform code and stores them on LoginActivity. It then clears any earlier
 * third-party login and calls loginByToken with the activity's userCallback. The id comes from the
 * authorization bundle given at construction, and the nickname and avatar come from the profile
 * map delivered here.
 */
package com.ixnezo.project.ui;

import com.ixnezo.util.LogOut;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthResultListener implements UMAuthListener {
  final LoginAuthListener authListener;

  /**
   * The authorization bundle passed in by LoginAuthListener; it is the only source of the account
   * id.
   */
  final Map userInfo;

  LoginAuthResultListener(LoginAuthListener authListener, Map userInfo) {
    this.authListener = authListener;
    this.userInfo = userInfo;
  }

  @Override
  public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
    // only the keys are logged, the values may carry auth tokens
    LogOut.e(authListener.activity.tag, "---map 〉〉" + (arg2 == null ? null : arg2.keySet()));
    String uid = (String) userInfo.get("uid");
    LogOut.d(authListener.activity.tag, "media.name=" + arg0.name());
    if(arg0.name().equals(SHARE_MEDIA.WEIXIN.name())){//微信
      // For SHARE_MEDIA.WEIXIN the id is the bundle's "unionid" instead of its "uid".
      uid = (String) userInfo.get("unionid");
    }

    authListener.activity.authNickname = arg2.get("screen_name");
    authListener.activity.authIcon = arg2.get("profile_image_url");
    // Each field falls back to a second key. "nickname" is used only when "screen_name" gave null,
    // and "headimgurl" only when "profile_image_url" did.
    authListener.activity.authNickname = (null == authListener.activity.authNickname) ? arg2.get("nickname") : authListener.activity.authNickname;
    authListener.activity.authIcon = (null == authListener.activity.authIcon) ? arg2.get("headimgurl") : authListener.activity.authIcon;
    // "1" is the default code, so any media other than the three tested below is sent as "1"; for
    // example SHARE_MEDIA.QQ becomes "2" and SHARE_MEDIA.SINA becomes "3".
    authListener.activity.authPlatform = 1 + "";
    if(arg0==SHARE_MEDIA.WEIXIN){
      authListener.activity.authPlatform = 1 + "";
    }else if(arg0==SHARE_MEDIA.QQ){
      authListener.activity.authPlatform = 2 + "";
    }else if(arg0==SHARE_MEDIA.SINA){
      authListener.activity.authPlatform = 3 + "";
    }
    // This is cleared before the request; LoginUserCallback calls saveOtherLogin again only on a
    // successful response that carries a user.
    authListener.activity.userApi.clearOtherLogin();
    authListener.activity.authUid = uid;
    authListener.activity.userApi.loginByToken(authListener.activity.authUid, authListener.activity.authPlatform, authListener.activity.userCallback);
  }

  @Override
  public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
    LogOut.d(authListener.activity.tag, "--onError--");
  }

  @Override
  public void onCancel(SHARE_MEDIA arg0, int arg1) {
    LogOut.d(authListener.activity.tag, "--onCancel--");
  }
}
