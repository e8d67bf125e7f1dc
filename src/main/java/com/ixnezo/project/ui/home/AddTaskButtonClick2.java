/*
 * Routes a debounced click from a bound add-task view to the activity's single onClick handler.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTaskButtonClick2 extends DebouncingOnClickListener {

    final AddTaskActivity$$ViewBinder binder;
    final AddTaskActivity activity;

    AddTaskButtonClick2(AddTaskActivity$$ViewBinder binder, AddTaskActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed on as-is so the shared handler can tell buttons apart.
        activity.onClick(view);
    }
}
