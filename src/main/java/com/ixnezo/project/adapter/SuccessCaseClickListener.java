package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.home.SuccessCaseShowActivity;

class SuccessCaseClickListener implements View.OnClickListener {
    final SuccessCasePagerAdapter holder;
    final UserItemTask task;

    SuccessCaseClickListener(SuccessCasePagerAdapter holder, UserItemTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // Opens the case detail for p_id. The context is cast to Activity, so it must be one.
        SuccessCaseShowActivity.start((Activity) holder.context, task.p_id);
    }
}
