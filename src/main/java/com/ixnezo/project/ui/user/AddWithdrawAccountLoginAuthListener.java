/*
 * Second step of the withdraw-account authorization: it receives the fetched profile and puts its
 * display name into the activity's account field. It keeps the auth bundle and platform from
 * AddWithdrawAccountAuthListener and copies the bundle's openid into the activity's wechatId. It
 * hides the loading indicator on completion, error and cancel.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.util.LogOut;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class AddWithdrawAccountLoginAuthListener implements UMAuthListener {
	final AddWithdrawAccountAuthListener parentListener;
	/**
	 * Despite its name, this holds the auth-step bundle, not the fetched profile; onComplete reads
	 * uid, unionid and openid from it.
	 */
	final Map                            userInfo;
	final SHARE_MEDIA                    platform;

	AddWithdrawAccountLoginAuthListener(AddWithdrawAccountAuthListener parentListener,
			Map userInfo, SHARE_MEDIA platform) {
		this.parentListener = parentListener;
		this.userInfo = userInfo;
		this.platform = platform;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> arg1) {
		// only the keys are logged, the values may hold auth tokens
		LogOut.e(parentListener.activity.tag, "---arg1 〉〉" + (arg1 == null ? null : arg1.keySet()));
		String uniqueId = (String) userInfo.get("uid");
		LogOut.d(parentListener.activity.tag, "media.name=" + this.platform.name());
		if (this.platform.name().equals(SHARE_MEDIA.WEIXIN.name())) {
			uniqueId = (String) userInfo.get("unionid");
		}
		// The name comes from the fetched profile, with screen_name first and nickname only when
		// that key is absent, so a profile with neither key leaves userName null.
		String userName = arg1.get("screen_name");
		if (userName == null) {
			userName = arg1.get("nickname");
		}

		parentListener.activity.hideLoading();
		parentListener.activity.wechatId = (String) userInfo.get("openid");

		parentListener.activity.etAccount.setText(userName);
		parentListener.activity.setClearIconVisible(parentListener.activity.activity,
				parentListener.activity.etAccount, false);
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		LogOut.d(parentListener.activity.tag, "--onError--");
		parentListener.activity.hideLoading();

	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		LogOut.d(parentListener.activity.tag, "--onCancel--");
		parentListener.activity.hideLoading();

	}
}
