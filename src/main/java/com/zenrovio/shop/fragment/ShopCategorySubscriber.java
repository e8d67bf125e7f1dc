/*
 * Receives the shop category reply for ShopIndexFragment. A "succ" result is shown through
 * showCategories, and any other result gets a short snackbar with the server message. A transport
 * error gets a retry snackbar that calls initData again.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.ShopCategoryData;
import com.zenrovio.shop.util.ErrorSnackbar;

class ShopCategorySubscriber extends BaseSubscriber {

    final ShopIndexFragment fragment;

    ShopCategorySubscriber(ShopIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleResult((ShopCategoryData) object);
    }

    public void handleResult(ShopCategoryData data) {
        super.onNext(data);
        if (data.getResult().equals("succ")) {
            fragment.showCategories(data);
        } else {
            Snackbar.make(fragment.recyclerView, "请求数据失败(" + data.getMsg() + ")", Snackbar.LENGTH_SHORT).show();
        }

        // Runs after every reply, so the pull-to-refresh indicator stops even when the result
        // failed.
        fragment.recyclerView.finishRefresh();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        ErrorSnackbar.showErrorSnackbar(throwable, fragment.recyclerView, new ShopCategoryRetryClickListener(this));

        fragment.recyclerView.finishRefresh();
    }
}
