/*
 * Removes the deleted address from addressAdapter at the position captured when the delete was
 * requested, and only after the server reports success; on failure the row stays.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class AddressListDeleteCallback implements ResultCallback<String> {
	final AddressListActivity activity;
	final int                 position;

	AddressListDeleteCallback(AddressListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<String> result) {
		if (result.status.success) {
			activity.addressAdapter.removeItem(position);
		}
	}
}
