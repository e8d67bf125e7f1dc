package com.ixnezo.ui;

import android.view.View;

/**
 * Hands a tapped banner page to the BannerView's item listener, if one is set.
 */
class BannerItemClickListener implements View.OnClickListener {

    final BannerView.BannerPagerAdapter adapter;
    final int position;

    BannerItemClickListener(BannerView.BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(adapter.items.get(position), position);
        }
    }
}
