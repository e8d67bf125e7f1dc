/*
 * On the main thread, fills the drawer header: Glide loads the centre-cropped portrait and the
 * name is shown with the logged-out button background cleared. It then records the account id, so
 * onResume skips reloading until that id changes.
 */
package com.zenrovio.shop.activity;

import com.bumptech.glide.Glide;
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

        Glide.with(activity.activity).load(user.image).centerCrop().into(activity.mIvUsrPortrait);
        activity.mTvUserName.setBackgroundResource(0);
        activity.mTvUserName.setText(user.nike);

        activity.lastUserId = activity.userManager.getAccountId();
    }
}
