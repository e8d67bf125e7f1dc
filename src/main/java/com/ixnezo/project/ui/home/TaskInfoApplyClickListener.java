/*
 * Sends guests to the login screen with the from-guide flag false and request code 100. Signed-in
 * users open TaskOkApplyActivity for the host's taskId.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import com.ixnezo.project.ui.LoginActivity;

class TaskInfoApplyClickListener implements View.OnClickListener {
    final TaskInfoActivity host;


    @Override
    public void onClick(View view) {
        if (!host.userApi.isLoggedIn()) {
            LoginActivity.startForResultFromGuide(host.activity, false, 100);
        } else {
            TaskOkApplyActivity.start(host.activity, host.taskId);
        }
    }

    TaskInfoApplyClickListener(TaskInfoActivity host) {
        this.host = host;
    }
}
