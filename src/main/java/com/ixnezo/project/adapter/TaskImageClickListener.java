/*
 * Handles a tap on a task row's image by opening the photo viewer, choosing which pictures to show
 * from the owner's mode.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.bean.TaskInfo;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.project.ui.PhotoViewActivity;

import java.util.List;

class TaskImageClickListener implements View.OnClickListener {
    final TaskItemHolder holder;
    final TaskInfo info;
    final int position;

    TaskImageClickListener(TaskItemHolder holder, TaskInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (holder.owner.mode) {
            // Mode 1 builds the list from the task's own image base url and image_all and opens it
            // at the first picture.
            case 1:
                List<UserBanner> designate = UrlListUtils.toUserBanners(info.image_url, info.image_all);
                PhotoViewActivity.start(holder.owner.context, 0, designate);
                break;
            case 2:
                // Modes 2 and 3 open the owner's shared start or end image list at this row's
                // position, so those lists must line up with the rows.
                PhotoViewActivity.start(holder.owner.context, position, holder.owner.zstarImages);
                break;
            case 3:
                PhotoViewActivity.start(holder.owner.context, position, holder.owner.endImages);
                // Any other mode does nothing.
                break;
        }
    }
}
