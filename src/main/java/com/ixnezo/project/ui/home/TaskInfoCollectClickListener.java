package com.ixnezo.project.ui.home;

import android.view.View;

import com.ixnezo.project.ui.LoginActivity;

/**
 * Guests log in first with request code 100. A collection of 0 calls applyForTask, and any other
 * value calls forwardTask.
 */
class TaskInfoCollectClickListener implements View.OnClickListener {
    final TaskInfoActivity host;


    @Override
    public void onClick(View view) {
        if (!host.userApi.isLoggedIn()) {
            LoginActivity.startForResultFromGuide(host.activity, false, 100);
        } else if (host.task == null) {
            return;
        } else if (host.task.collection == 0) {
            host.applyForTask(host.task);
        } else {
            host.forwardTask(host.task);
        }
    }

    TaskInfoCollectClickListener(TaskInfoActivity host) {
        this.host = host;
    }
}
