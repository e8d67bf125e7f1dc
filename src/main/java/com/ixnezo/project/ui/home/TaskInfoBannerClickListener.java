/*
 * Opens the full-screen photo viewer when a task-info banner is tapped. It passes the tapped
 * position together with the activity's banners list, which it reaches through the factory.
 * TaskInfoLoadCallback appends to that list.
 */
package com.ixnezo.project.ui.home;

import android.content.Context;

import com.ixnezo.project.adapter.BannerHolder;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.ui.PhotoViewActivity;

class TaskInfoBannerClickListener implements BannerHolder.OnBannerClickListener {
    final TaskInfoBannerFactory factory;

    TaskInfoBannerClickListener(TaskInfoBannerFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onBannerClick(Context context, int position,
                              UserBanner userBanner) {
        PhotoViewActivity.start(context, position, factory.activity.banners);
    }
}
