/*
 * Third debounced click forwarder for MyDataActivity. Like the others, it passes the clicked view
 * to onClick and skips taps that repeat too quickly.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDataThirdClickListener extends DebouncingOnClickListener {
	final MyDataActivity          activity;
	final MyDataActivity$$ViewBinder binder;

	MyDataThirdClickListener(MyDataActivity$$ViewBinder binder, MyDataActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
