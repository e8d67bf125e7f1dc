/*
 * Supplies holders for the MyTaskInfoActivity banner. Each createHolder call builds a fresh
 * BannerHolder whose item taps go to TaskInfoBannerItemClick, which reads the activity's banners.
 */
package com.ixnezo.project.ui.user;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ixnezo.project.adapter.BannerHolder;

class TaskInfoBannerHolderCreator implements CBViewHolderCreator {
    final MyTaskInfoActivity activity;

    TaskInfoBannerHolderCreator(MyTaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        return new BannerHolder(new TaskInfoBannerItemClick(this));
    }
}
