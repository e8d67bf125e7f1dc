/*
 * Opens the photo viewer at the tapped position, showing the whole banner list that the host
 * activity holds, which it reaches through the owning factory.
 */
package com.ixnezo.project.ui.home;

import android.content.Context;

import com.ixnezo.project.adapter.BannerHolder;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.ui.PhotoViewActivity;

class BannerItemClickListener implements BannerHolder.OnBannerClickListener {
    final BannerHolderFactory factory;


    @Override
    public void onBannerClick(Context context, int i, UserBanner banner) {
        // host.banners is read when the tap happens, so it shows the list that
        // SuccessCaseDetailCallback last stored.
        PhotoViewActivity.start(context, i, factory.host.banners);
    }

    BannerItemClickListener(BannerHolderFactory factory) {
        this.factory = factory;
    }
}
