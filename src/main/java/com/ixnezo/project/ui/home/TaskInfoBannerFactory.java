package com.ixnezo.project.ui.home;

import com.bigkoo.convenientbanner.b.a_2;
import com.ixnezo.project.adapter.BannerHolder;

/**
 * Banner工厂
 */
class TaskInfoBannerFactory implements a_2 {
    final TaskInfoActivity activity;

    TaskInfoBannerFactory(TaskInfoActivity activity) {
        this.activity = activity;
    }
    /**
     * Each call returns a new BannerHolder whose clicks open this activity's banner photos.
     */
    @Override
    public Object a() {
        return new BannerHolder(new BannerItemClickListener2(this));
    }
}
