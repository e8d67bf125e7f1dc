/*
 * Click handler that opens IndexActivity only when the shop fragment's checkLogin returns true;
 * otherwise the click does nothing here.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import com.ixnezo.project.ui.IndexActivity;

class IndexEntryClickListener implements View.OnClickListener {
    final ShopIndexFragment fragment;

    IndexEntryClickListener(ShopIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.checkLogin()) {
            IndexActivity.start(fragment.getActivity());
        }
    }
}
