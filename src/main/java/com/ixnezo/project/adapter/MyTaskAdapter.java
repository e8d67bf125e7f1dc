/*
 * Task list adapter whose type field switches row behavior. Type 0 opens task details on tap. Type
 * 1 hides the status icon, opens the public task page on tap and offers to cancel the collection
 * on long press. Only the four-argument constructor sets the UserApi that cancelCollect needs.
 */
package com.ixnezo.project.adapter;

import android.content.Context;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

import java.util.List;

//我的任务
public class MyTaskAdapter extends BaseListAdapter<UserItemTask> {
    int type = 0;

    public MyTaskAdapter(Context context, List<UserItemTask> objects) {
        super(context, objects);
    }

    public MyTaskAdapter(Context context) {
        super(context);
    }

    public MyTaskAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public MyTaskAdapter(Context context, int type, UserApi controller) {
        super(context);
        this.type = type;
        this.controller = controller;
    }

    @Override
    protected ViewBinder2<UserItemTask> createHolder() {
        return new MyTaskViewHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.items_listview_mytask;
    }

    private UserApi controller;

    /**
     * Asks the server to remove the collection; the task's row is removed only after success.
     */
    final void cancelCollect(String p_id, UserItemTask task) {
        // Without a controller the request is skipped silently, so rows in adapters built through
        // the other constructors can't be removed this way.
        if (controller != null) {
            controller.removeCollection(p_id, new TaskCancelCallback(this, task));
        }
    }
}
