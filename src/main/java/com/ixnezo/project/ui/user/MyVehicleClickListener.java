/*
 * Debounced click handler that forwards each click on its bound view to MyVehicleActivity.onClick,
 * which branches on the view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyVehicleClickListener extends DebouncingOnClickListener {
	final MyVehicleActivity          activity;
	final MyVehicleActivity$$ViewBinder binder;

	MyVehicleClickListener(MyVehicleActivity$$ViewBinder binder, MyVehicleActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
