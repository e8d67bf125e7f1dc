package com.torvero.yst.util;

import android.content.Context;

/**
 * Shows one loading dialog at a time for a screen; the dialog is made on first use.
 */
public class ProgressHelper {

	private final Context context;
	private LoadingDialog dialog;

	public ProgressHelper(Context context) {
		this.context = context;
	}

	public void show(String message) {
		if (dialog == null) {
			dialog = LoadingDialog.create(context, message, true, null, 0);
		} else {
			dialog.setMessage(message);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
