/*
 * Click handler that reloads a list fragment from scratch by calling its refreshData, used as a
 * retry action.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class BaseListRetryClickListener implements View.OnClickListener {
    final BaseListFragment fragment;

    BaseListRetryClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshData();
    }
}
