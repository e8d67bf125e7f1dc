/*
 * After a successful server call, reloads the whole address list through requestData instead of
 * patching rows locally; a failure leaves the list unchanged.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class AddressListReloadCallback implements ResultCallback<String> {
	final AddressListActivity activity;

	AddressListReloadCallback(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<String> result) {
		if (result.status.success) {
			activity.requestData();
		}
	}
}
