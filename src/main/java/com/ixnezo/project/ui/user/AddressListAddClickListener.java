/*
 * Opens EditAddressActivity with a null address when the address list's add view is tapped.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

class AddressListAddClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	AddressListAddClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		EditAddressActivity.start(activity.activity, null, false, true, 1);
	}
}
