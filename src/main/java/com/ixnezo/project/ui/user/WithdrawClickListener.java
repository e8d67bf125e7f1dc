/*
 * Debounced click handler that forwards each click on its bound view to WithdrawActivity.onClick,
 * which branches on the view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawClickListener extends DebouncingOnClickListener {
	final WithdrawActivity          activity;
	final WithdrawActivity$$ViewBinder binder;

	WithdrawClickListener(WithdrawActivity$$ViewBinder binder, WithdrawActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
