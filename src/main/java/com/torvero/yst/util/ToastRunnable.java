/*
 * Runnable that, when run, shows the stored text as a long toast using the stored context;
 * ToastUtils posts it to the main looper.
 */
package com.torvero.yst.util;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	private final Context context;
	private final CharSequence text;

	ToastRunnable(Context context, CharSequence text) {
		this.context = context;
		this.text = text;
	}

	@Override
	public void run() {
		ToastUtils.showToast(context, text, Toast.LENGTH_LONG);
	}
}
