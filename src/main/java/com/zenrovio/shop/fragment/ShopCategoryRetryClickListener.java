/*
 * Retry action on the category error snackbar; a click calls the shop fragment's initData, the
 * same entry used by pull-to-refresh and the first layout.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class ShopCategoryRetryClickListener implements View.OnClickListener {
    final ShopCategorySubscriber subscriber;

    ShopCategoryRetryClickListener(ShopCategorySubscriber shopCategorySubscriber) {
        subscriber = shopCategorySubscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.initData();
    }
}
