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
        // Only the flag and this page's icon change. task.collection keeps its value, so a
        // recreated page shows the loaded state.
        if (result.status.success) {
            clickListener.holder.collected = false;
            clickListener.view.setImageDrawable(
                    clickListener.holder.context.getResources().getDrawable(R.drawable.home_icon_shoucng_n));
        }
    }
}
