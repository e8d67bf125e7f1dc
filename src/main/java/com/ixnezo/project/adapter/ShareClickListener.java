/*
 * Handles a tap on a case page's share button by building a ShareBean from the task and opening
 * the share dialog with it.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.base.ShareBean;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.ShareDialogActivity;
import com.ixnezo.project.parser.UserApi;

class ShareClickListener implements View.OnClickListener {
    final SuccessCasePagerAdapter adapter;
    final UserItemTask task;

    ShareClickListener(SuccessCasePagerAdapter adapter, UserItemTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The link is the UserApi host followed by load/share_shop?p_id= and the task's p_id, so
        // p_id 42 gives the host plus "load/share_shop?p_id=42"; the task title is passed twice.
        ShareBean shareBean = new ShareBean(task.title, new UserApi(adapter.context).getHost() + "load/share_shop?p_id=" + task.p_id, task.title, task.image_240_170);
        // The adapter's context must be an Activity for this cast to work.
        ShareDialogActivity.start((Activity) adapter.context, shareBean);
    }
}
