package com.zenrovio.shop.activity;

import android.app.Activity;

import com.bumptech.glide.m;
import com.ixnezo.project.bean.User;
import com.zenrovio.shop.adapter.BaseSubscriber;

class UserSubscriber extends BaseSubscriber<User> {

    final ShopIndexActivity activity;

    UserSubscriber(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        super.onNext(user);

        m.a((Activity) activity.activity).a(user.image).f().a(activity.mIvUsrPortrait);
        activity.mTvUserName.setBackgroundResource(0);
        activity.mTvUserName.setText(user.nike);

        activity.lastUserId = activity.userManager.getAccountId();
    }
}
