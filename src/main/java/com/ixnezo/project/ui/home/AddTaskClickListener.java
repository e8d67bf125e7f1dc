/*
 * Plain click listener that, on any click, has the add-task screen run its initHelpers step.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class AddTaskClickListener implements View.OnClickListener {

    final AddTaskActivity activity;

    AddTaskClickListener(AddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initHelpers();
    }
}
