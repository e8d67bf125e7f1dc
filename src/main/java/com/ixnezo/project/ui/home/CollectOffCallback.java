/*
 * Applies a successful un-favourite request. The task's collection flag becomes 0 and the collect
 * icon switches to the white drawable, the same pair TaskInfoLoadCallback uses for collection 0. A
 * failure changes nothing.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.zenrovio.advertsplayer.R;

/**
 *  取消收藏的事件处理
 */
class CollectOffCallback implements ResultCallback<String> {
    final TaskInfoActivity activity;

    CollectOffCallback(TaskInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void finish(ResponseResult<String> result) {
        if (result.status.success) {
            activity.task.collection = 0;
            activity.igvCollect.setImageDrawable(activity.getResources().getDrawable(R.drawable.details_icon_shoucang_bai));
        }
    }

}
