/*
 * Mirror of the un-favourite handler. After a successful favourite request it sets collection to 1
 * and shows the yellow drawable, which matches how TaskInfoLoadCallback draws any non-zero flag.
 * Failures are ignored.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.zenrovio.advertsplayer.R;

/**
 * 收藏成功
 */
class CollectOnCallback implements ResultCallback<String> {
    final TaskInfoActivity activity;

    CollectOnCallback(TaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            activity.task.collection = 1;
            activity.igvCollect.setImageDrawable(activity.getResources().getDrawable(R.drawable.details_icon_shoucang_huang));
        }
    }
}
