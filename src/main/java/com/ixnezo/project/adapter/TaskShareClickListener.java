/*
 * Opens ShareDialogActivity with a ShareBean built from the task's title, a share link, the title
 * again and the task's 240x170 image.
 */
package com.ixnezo.project.adapter;

import android.view.View;

import com.ixnezo.project.base.ShareBean;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.ShareDialogActivity;
import com.ixnezo.project.parser.UserApi;

/**
 * Description: the share listener for TaskAdapter item
 */

class TaskShareClickListener implements View.OnClickListener {
    final TaskHolder holder;
    final UserItemTask data;

    TaskShareClickListener(TaskHolder holder, UserItemTask data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The link is the API host followed directly by "load/share_shop?p_id=" and the task's
        // p_id.
        ShareDialogActivity.start(holder.owner.context,
                new ShareBean(data.title, new UserApi(holder.owner.context).getHost() + "load/share_shop?p_id=" +
                        data.p_id, data.title, data.image_240_170));
    }
}
