/*
 * Creates one BannerHolder for each page of the task-info carousel. Each holder gets a new click
 * listener that keeps this factory, so it can reach TaskInfoActivity's banners.
 */
package com.ixnezo.project.ui.home;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ixnezo.project.adapter.BannerHolder;

/**
 * Banner工厂
 */
class TaskInfoBannerFactory implements CBViewHolderCreator {
    final TaskInfoActivity activity;

    TaskInfoBannerFactory(TaskInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public Object createHolder() {
        return new BannerHolder(new TaskInfoBannerClickListener(this));
    }
}
