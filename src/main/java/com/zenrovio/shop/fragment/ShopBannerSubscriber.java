/*
 * Receives the shop banner reply: a "succ" result is handed to the fragment's showBanner, and any
 * other result shows a short snackbar with the server message on the recycler view. Transport
 * errors fall to BaseSubscriber's onError.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.ShopBannerData;

class ShopBannerSubscriber extends BaseSubscriber {

    final ShopIndexFragment fragment;

    ShopBannerSubscriber(ShopIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleResult((ShopBannerData) object);
    }

    public void handleResult(ShopBannerData data) {
        super.onNext(data);
        if (data.getResult().equals("succ")) {
            fragment.showBanner(data);
        } else {
            Snackbar.make(fragment.recyclerView, "请求数据失败(" + data.getMsg() + ")", Snackbar.LENGTH_SHORT).show();
        }
    }
}
