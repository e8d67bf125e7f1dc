/*
 * Opens HelpGuideActivity when the help view of MyLaunchTaskInfoActivity is tapped, using that
 * activity's own activity field as the starting context.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import com.ixnezo.project.ui.home.HelpGuideActivity;

class LaunchTaskHelpClickListener implements View.OnClickListener {

    final MyLaunchTaskInfoActivity activity;

    LaunchTaskHelpClickListener(MyLaunchTaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HelpGuideActivity.start(activity.activity);
    }
}
