/*
 * Applies the result of a collect or uncollect request to the detail fragment's collection
 * checkbox. checked holds the requested state, and the box takes it only when the server answers
 * "succ".
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.blibrary_wos.util.ToastUtils;
import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.GoodsCollectData;

class CollectSubscriber extends BaseSubscriber {
    final GoodsDetailedFragment fragment;
    final boolean checked;

    CollectSubscriber(GoodsDetailedFragment fragment, boolean checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    @Override
    public void onNext(Object data) {
        handleCollectResult((GoodsCollectData) data);
    }

    public void handleCollectResult(GoodsCollectData data) {
        super.onNext(data);
        if (data.getResult().equals("succ")) {
            fragment.mCbCollection.setChecked(checked);
        }
        // The server's reply text is toasted for both success and failure.
        ToastUtils.showText(fragment.getActivity(), data.getInfo().getReplay());
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        ToastUtils.showText(fragment.getActivity(), "收藏/取消收藏失败,请检查网络");
    }
}
