package com.ixnezo.project.adapter;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.zenrovio.advertsplayer.R;

class CancelCollectCallback implements ResultCallback<String> {
    final CollectClickListener clickListener;

    CancelCollectCallback(CollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void finish(ResponseResult<String> result) {
        // The task and this page's icon change, so a recreated page shows the new state too.
        if (result.status.success) {
            clickListener.task.collection = 0;
            clickListener.view.setImageDrawable(
                    clickListener.adapter.context.getResources().getDrawable(R.drawable.home_icon_shoucng_n));
        }
    }
}
