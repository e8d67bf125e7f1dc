/*
 * Receives the background bitmap loaded for ActivityTipsUser and has the activity blur it onto the
 * full-screen background view. It then sets the overlay view's background alpha to 180 of 255. A
 * null bitmap leaves both views unchanged.
 */
package com.torvero.android.yst.ui.users;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.torvero.yst.util.ImageLoader;
import com.torvero.yst.util.ResourceUtils;

class BlurBackgroundCallback implements ImageLoader.BitmapCallback {
	private final Context context;
	final ActivityTipsUser activity;

	BlurBackgroundCallback(ActivityTipsUser activity, Context context) {
		this.activity=activity;
		this.context = context;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			View fullBg = activity.findViewById(ResourceUtils.getViewId(
					context, "yst_full_bg"));
			activity.applyBlurBackground(fullBg, bitmap);
			View fullBg2 = activity.findViewById(ResourceUtils.getViewId(
					context, "yst_full_bg_sub"));
			fullBg2.getBackground().setAlpha(180);
		}
	}
}
