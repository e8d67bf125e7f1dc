/*
 * Opens the viewer on the task's cover, whose address is image_url followed directly by g_image.
 * Taps before the task has loaded do nothing.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import com.ixnezo.project.ui.PhotoViewActivity;

class TaskInfoPhotoClickListener implements View.OnClickListener {
    final TaskInfoActivity host;


    @Override
    public void onClick(View view) {
        if (host.task != null) {
            PhotoViewActivity.startWithCover(host.activity, (new StringBuilder()).append(host.task.image_url).append(host.task.g_image).toString());
        }
    }

    TaskInfoPhotoClickListener(TaskInfoActivity host) {
        this.host = host;
    }
}
