/*
 * Fades the activity's flashbar layout from opaque to transparent over 500 ms and sets it to GONE
 * right away; it touches views, so it has to run on the UI thread.
 */
package com.torvero.android.yst.ui.help_work;

import android.view.View;
import android.view.animation.AlphaAnimation;

class FlashbarHider implements Runnable{
	final ActivityAddWork activity;

	FlashbarHider(ActivityAddWork activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		AlphaAnimation ad = new AlphaAnimation(1, 0);
		ad.setDuration(500);
		activity.findViewById(activity.getResId("yst_layout_flashbar")).startAnimation(ad);
		activity.findViewById(activity.getResId("yst_layout_flashbar")).setVisibility(View.GONE);
	}
}
