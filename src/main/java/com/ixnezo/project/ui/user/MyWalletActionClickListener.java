/*
 * Debounced click handler for MyWalletActivity that forwards its bound view's clicks to onClick,
 * which branches on the view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletActionClickListener extends DebouncingOnClickListener {
	final MyWalletActivity          activity;
	final MyWalletActivity$$ViewBinder binder;

	MyWalletActionClickListener(MyWalletActivity$$ViewBinder binder, MyWalletActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
