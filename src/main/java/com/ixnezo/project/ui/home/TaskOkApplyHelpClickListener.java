/*
 * The same help action for the apply screen: any click opens HelpGuideActivity, started from the
 * activity field of TaskOkApplyActivity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class TaskOkApplyHelpClickListener implements View.OnClickListener {
    final TaskOkApplyActivity activity;

    TaskOkApplyHelpClickListener(TaskOkApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HelpGuideActivity.start(activity.activity);
    }
}
