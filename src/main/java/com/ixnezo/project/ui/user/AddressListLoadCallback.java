/*
 * Passes the loaded address list, together with the full response, to the activity's handleResult,
 * which fills addressAdapter. Both success and failure are left to handleResult.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Address;

import java.util.List;

class AddressListLoadCallback implements ResultCallback<List<Address>> {
	final AddressListActivity activity;

	AddressListLoadCallback(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<List<Address>> result) {
		activity.handleResult(result,activity.addressAdapter,result.data);
	}
}
