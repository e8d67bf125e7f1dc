/*
 * One of four debounced click forwarders for MyDataActivity. It sends its bound view's clicks to
 * MyDataActivity.onClick, which branches on the view, and ignores taps repeated too quickly.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDataFirstClickListener extends DebouncingOnClickListener {
	final MyDataActivity          activity;
	final MyDataActivity$$ViewBinder binder;

	MyDataFirstClickListener(MyDataActivity$$ViewBinder binder, MyDataActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
