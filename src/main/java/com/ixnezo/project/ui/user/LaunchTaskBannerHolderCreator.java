/*
 * Supplies holders for the MyLaunchTaskInfoActivity banner. Each createHolder call builds a fresh
 * BannerHolder whose item taps go to LaunchTaskBannerItemClick, which reads the activity's
 * banners.
 */
package com.ixnezo.project.ui.user;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ixnezo.project.adapter.BannerHolder;

class LaunchTaskBannerHolderCreator implements CBViewHolderCreator {
    final MyLaunchTaskInfoActivity activity;

    LaunchTaskBannerHolderCreator(MyLaunchTaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        return new BannerHolder(new LaunchTaskBannerItemClick(this));
    }
}
