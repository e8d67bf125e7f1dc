/*
 * Receives the goods detail response and either binds it into the detail fragment or reports
 * failure on a Snackbar anchored to the banner.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.GoodsDetailedData;
import com.zenrovio.shop.util.ErrorSnackbar;

class GoodsDetailedSubscriber extends BaseSubscriber {
    final GoodsDetailedFragment fragment;

    GoodsDetailedSubscriber(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        handleDetailData((GoodsDetailedData) data);
    }

    public void handleDetailData(GoodsDetailedData data) {
        super.onNext(data);
        // Any result other than "succ" shows the server message indefinitely with an action that
        // closes the screen, whereas a request error offers a retry instead.
        if (!data.getResult().equals("succ")) {
            Snackbar.make(fragment.mLoopBanner, data.getMsg(), Snackbar.LENGTH_INDEFINITE).setAction("确定", new GoodsDetailedCloseClickListener(this)).show();
        } else {
            fragment.bindDetail(data);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        ErrorSnackbar.showErrorSnackbar(error, fragment.mLoopBanner, new GoodsDetailedRetryClickListener(this));
    }

}
