/*
 * Click handler on the task-info screen that opens HelpGuideActivity, started from the activity
 * field of TaskInfoActivity.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class TaskInfoHelpClickListener implements View.OnClickListener {

    final TaskInfoActivity activity;

    TaskInfoHelpClickListener(TaskInfoActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onClick(View v) {
        HelpGuideActivity.start(activity.activity);
    }
}
