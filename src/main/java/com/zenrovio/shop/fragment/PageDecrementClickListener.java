package com.zenrovio.shop.fragment;

import android.view.View;

class PageDecrementClickListener implements View.OnClickListener {
    final BaseListFragment fragment;

    PageDecrementClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Page is lowered before loadMore because requestMore uses ++page, which offsets that
        // increment.
        fragment.page--;
        fragment.loadMore();
    }
}
