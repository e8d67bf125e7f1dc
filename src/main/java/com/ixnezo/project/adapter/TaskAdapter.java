/*
 * List adapter for task rows on the item_home layout. It holds one UserApi, which its holders and
 * listeners share for login checks and collection calls.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.parser.UserApi;
import com.zenrovio.advertsplayer.R;

public class TaskAdapter extends BaseListAdapter<UserItemTask> {
    UserApi userApi;

    public TaskAdapter(Context context) {
        super(context);
        userApi = new UserApi(context);
    }

    @Override
    protected ViewBinder2<UserItemTask> createHolder() {
        return new TaskHolder(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_home;
    }

    /**
     * Maps a collection flag to the icon: "0" shows the unfilled icon, "1" the pressed one, and
     * any other value leaves the image as it was.
     */
    final void setCollectIcon(String value, ImageView imageView) {
        if ("0".equals(value)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon_shoucng_n));
        } else if ("1".equals(value)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon_shoucng_press));
        }

    }
}
