/*
 * Fourth debounced click forwarder for MyDataActivity. Its clicks go to the same onClick, which
 * tells views apart, and rapid repeat taps are dropped.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDataFourthClickListener extends DebouncingOnClickListener {
	final MyDataActivity          activity;
	final MyDataActivity$$ViewBinder binder;

	MyDataFourthClickListener(MyDataActivity$$ViewBinder binder, MyDataActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
