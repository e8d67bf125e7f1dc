/*
 * Handles a tap on a banner item of MyTaskInfoActivity by opening PhotoViewActivity on the
 * activity's banners list.
 */
package com.ixnezo.project.ui.user;

import android.content.Context;

import com.ixnezo.project.adapter.BannerHolder;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.ui.PhotoViewActivity;

class TaskInfoBannerItemClick implements BannerHolder.OnBannerClickListener {
    final TaskInfoBannerHolderCreator outer;

    TaskInfoBannerItemClick(TaskInfoBannerHolderCreator creator) {
        this.outer = creator;
    }

    @Override
    public void onBannerClick(Context context, int position, UserBanner banner) {
        // The viewer gets the whole banners list plus the tapped index, not just the single tapped
        // banner.
        PhotoViewActivity.start(context, position, this.outer.activity.banners);
    }
}
