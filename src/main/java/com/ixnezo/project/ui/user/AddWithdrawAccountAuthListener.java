/*
 * Handles the result of a social-platform authorization on the add-withdraw-account screen. On
 * success it passes the auth bundle and platform to ShareHelper.fetchUserInfo with an
 * AddWithdrawAccountLoginAuthListener, which later fills the account field. On error or cancel it
 * only hides the activity's loading indicator.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.util.LogOut;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrovio.share.ShareHelper;

import java.util.Map;

class AddWithdrawAccountAuthListener implements UMAuthListener {
	final AddWithdrawAccountActivity activity;

	AddWithdrawAccountAuthListener(AddWithdrawAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int arg1, Map<String, String> bundle) {
		LogOut.d(activity.tag, "--onComplete--");
		// only the keys are logged, the values hold auth tokens
		LogOut.e(activity.tag, "---bundle 〉〉" + (bundle == null ? null : bundle.keySet()));
		LogOut.e(activity.tag, "---media 〉〉" + media);
		// The loading indicator stays visible here; the chained listener hides it when the
		// user-info fetch ends.
		ShareHelper.fetchUserInfo(activity.activity, media, new AddWithdrawAccountLoginAuthListener(this, bundle, media));

	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		LogOut.d(activity.tag, "--onError--");
		activity.hideLoading();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		LogOut.d(activity.tag, "--onCancel--");
		activity.hideLoading();
	}
}
