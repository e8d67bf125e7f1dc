/*
 * Opens the help guide screen when the task-detail screen's help view is tapped, using that
 * activity as the launching context.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import com.ixnezo.project.ui.home.HelpGuideActivity;

class MyTaskInfoHelpClickListener implements View.OnClickListener {
	final MyTaskInfoActivity activity;

	MyTaskInfoHelpClickListener(MyTaskInfoActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		HelpGuideActivity.start(activity.activity);
	}
}
