/*
 * Opens the share dialog for the loaded task. Taps before the task is set do nothing.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import com.ixnezo.project.base.ShareBean;
import com.ixnezo.project.ui.ShareDialogActivity;

class TaskInfoShareClickListener implements View.OnClickListener {
    final TaskInfoActivity host;


    @Override
    public void onClick(View view) {
        if (host.task != null) {
            // The share address is the API host, then the share path, then the task's p_id as a
            // query value. The title fills both text fields, and the image is image_url plus
            // image_240_170.
            ShareDialogActivity.start(host.activity, new ShareBean(host.task.title, (new StringBuilder()).append(host.userApi.getHost()).append("load/share_shop?p_id=").append(host.task.p_id).toString(), host.task.title, (new StringBuilder()).append(host.task.image_url).append(host.task.image_240_170).toString()));
        }
    }

    TaskInfoShareClickListener(TaskInfoActivity host) {
        this.host = host;
    }
}
