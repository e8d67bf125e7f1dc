/*
 * Runnable that ActivityTipsUser posts to a view's queue, so that the blurred drawable is set as
 * that view's background on the UI thread.
 */
package com.torvero.android.yst.ui.users;

import android.graphics.drawable.Drawable;
import android.view.View;

class SetBackgroundTask implements Runnable {
	final ActivityTipsUser activity;
    private final View targetView;
	private final Drawable drawable;

	SetBackgroundTask(ActivityTipsUser activity, View targetView, Drawable drawable) {
		this.activity=activity;
		this.targetView = targetView;
		this.drawable=drawable;
	}

	@Override
	public void run() {
		targetView.setBackgroundDrawable(drawable);
	}
}
