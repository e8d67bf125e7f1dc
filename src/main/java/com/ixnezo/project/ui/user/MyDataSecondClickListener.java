/*
 * Second debounced click forwarder for MyDataActivity. It hands each click on its bound view to
 * onClick, which decides the action from that view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDataSecondClickListener extends DebouncingOnClickListener {
	final MyDataActivity          activity;
	final MyDataActivity$$ViewBinder binder;

	MyDataSecondClickListener(MyDataActivity$$ViewBinder binder, MyDataActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
