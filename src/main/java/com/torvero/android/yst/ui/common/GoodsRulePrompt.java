package com.torvero.android.yst.ui.common;

import android.app.Activity;
import android.content.Intent;

import com.torvero.android.yst.ui.tips.ActivityTips;

/**
 * Shows a matched goods rule's prompt over the current screen (ActivityTips, kind "2": a reminder).
 */
public class GoodsRulePrompt {

	public static void show(Activity activity, String text, String img, String position) {
		Intent intent = new Intent(activity, ActivityTips.class);
		intent.putExtra("kind", "2");
		intent.putExtra("msg", text);
		intent.putExtra("img", img);
		intent.putExtra("pos", position);
		activity.startActivity(intent);
	}
}
