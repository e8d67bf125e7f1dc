/*
 * Debounced click handler that forwards each click on its bound view to
 * AddWithdrawAccountActivity.onClick, which branches on the view. DebouncingOnClickListener
 * ignores taps that come too quickly after the last one.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWithdrawAccountClickListener extends DebouncingOnClickListener {
	final AddWithdrawAccountActivity          activity;
	final AddWithdrawAccountActivity$$ViewBinder binder;

	AddWithdrawAccountClickListener(AddWithdrawAccountActivity$$ViewBinder binder,
			AddWithdrawAccountActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
