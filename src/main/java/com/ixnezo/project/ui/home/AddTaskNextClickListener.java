/*
 * Plain click listener that makes the second add-task screen gather its inputs through
 * collectInputs on every click.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

class AddTaskNextClickListener implements View.OnClickListener {

    final AddTask2Activity activity;

    AddTaskNextClickListener(AddTask2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collectInputs();
    }
}
