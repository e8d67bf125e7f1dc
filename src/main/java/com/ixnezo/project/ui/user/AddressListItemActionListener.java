/*
 * Routes each action reported by the address adapter. 0 makes the address the default, 1 opens it
 * in EditAddressActivity, 2 deletes it, and 3 returns it to the caller as "selectAddress", but
 * only in select mode. Any other action value does nothing.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.ixnezo.project.adapter.AddressAdapter;
import com.ixnezo.project.bean.Address;
import com.ixnezo.util.LogOut;

class AddressListItemActionListener implements AddressAdapter.OnAddressSelectedListener {
	final AddressListActivity activity;

	AddressListItemActionListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override public void onAddressSelected(int action, int position, Address address) {
		LogOut.d(activity.tag, " == " + address);
		Intent intent;
		switch (action) {
			case 0:
				activity.setDefaultAddress(address, position);
				break;
			case 1:
				// The home flag is true only when address.home equals the string "1"; a null home
				// gives false.
				EditAddressActivity.start(activity.activity, address, "1".equals(address.home),
						false, 2);
				break;
			case 2:
				activity.deleteAddress(address, position);
				break;
			case 3:
				if (activity.isSelectMode) {
					intent = new Intent();
					intent.putExtra("selectAddress", address);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				break;
		}
	}
}
