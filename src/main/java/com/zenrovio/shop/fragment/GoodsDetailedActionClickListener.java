/*
 * Click handler that adds or removes the shown goods from the user's collection by calling the
 * detail fragment's toggleCollection.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class GoodsDetailedActionClickListener implements View.OnClickListener {
    final GoodsDetailedFragment fragment;

    GoodsDetailedActionClickListener(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleCollection();
    }
}
