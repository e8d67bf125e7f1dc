/*
 * A second debounced click forwarder for MyWalletActivity; it hands each click to the same
 * onClick, which tells the views apart.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener extends DebouncingOnClickListener {
	final MyWalletActivity          activity;
	final MyWalletActivity$$ViewBinder binder;

	MyWalletClickListener(MyWalletActivity$$ViewBinder binder, MyWalletActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
