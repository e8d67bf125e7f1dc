/*
 * Opens the help guide screen when the task list's help view is tapped, using that activity as the
 * launching context.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import com.ixnezo.project.ui.home.HelpGuideActivity;

class MyTaskListHelpClickListener implements View.OnClickListener {
	final MyTaskListActivity activity;

	MyTaskListHelpClickListener(MyTaskListActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		HelpGuideActivity.start(activity.activity);
	}
}
