/*
 * Closes the given dialog by calling its finish method whenever the bound view is clicked.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
	final CallPhoneDialog dialog;
	
	DialogCloseListener(CallPhoneDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.finish();
	}
}
