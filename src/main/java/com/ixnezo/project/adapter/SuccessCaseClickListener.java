/*
 * Handles a tap anywhere on a case page by opening the case detail screen for that page's task id.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.home.SuccessCaseShowActivity;

class SuccessCaseClickListener implements View.OnClickListener {
    final SuccessCasePagerAdapter adapter;
    final UserItemTask task;

    SuccessCaseClickListener(SuccessCasePagerAdapter adapter, UserItemTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        SuccessCaseShowActivity.start((Activity) adapter.context, task.p_id);
    }
}
