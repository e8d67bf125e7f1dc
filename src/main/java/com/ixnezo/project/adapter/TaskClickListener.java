/*
 * Tap handler for a task row that picks the detail screen from the adapter's type and from who
 * owns the task; any type other than 0 or 1 does nothing.
 */
package com.ixnezo.project.adapter;

import android.app.Activity;
import android.view.View;

import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.ui.home.TaskInfoActivity;
import com.ixnezo.project.ui.user.MyLaunchTaskInfoActivity;
import com.ixnezo.project.ui.user.MyTaskInfoActivity;

class TaskClickListener implements View.OnClickListener {
    final MyTaskViewHolder holder;
    final UserItemTask task;

    TaskClickListener(MyTaskViewHolder holder, UserItemTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // In type 0, the user's own tasks open the launch detail screen, started for a result, and
        // joined tasks open the working screen. Two of these paths cast the context to Activity.
        if (holder.adapter.type == 0) {
            // 前往任务详情
            if (task.isMyTask) {
                // 我发布的任务 ， 前往我的发布
                MyLaunchTaskInfoActivity.startForResult((Activity) holder.adapter.context,task.p_id,0);
            }else{
                // 我参与的任务，前往任务工作中
                MyTaskInfoActivity.start(holder.adapter.context, task.p_id);
            }
        }else if(holder.adapter.type == 1){
            TaskInfoActivity.start((Activity) holder.adapter.context,
                    task.p_id);
        }
    }
}
