/*
 * Debounced click forwarder for WithdrawActivity that passes each click on its bound view to
 * onClick, which decides the action from that view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawSubmitClickListener extends DebouncingOnClickListener {
	final WithdrawActivity          activity;
	final WithdrawActivity$$ViewBinder binder;

	WithdrawSubmitClickListener(WithdrawActivity$$ViewBinder binder, WithdrawActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
