/*
 * Click handler for one banner page. It carries the context, position and banner captured in
 * UpdateUI and passes them to the holder's click callback.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.view.View;

import com.ixnezo.project.bean.UserBanner;

class BannerItemClickListener implements View.OnClickListener{
    final BannerHolder owner;
    final Context context;
    final int position;
    final UserBanner banner;

    BannerItemClickListener(BannerHolder owner, Context context, int position, UserBanner data) {
        this.owner = owner;
        this.context = context;
        this.position = position;
        this.banner = data;
    }

    @Override
    public void onClick(View v) {
        // The holder's callback is optional; with none set, the tap does nothing.
        if (owner.listener != null) {
            owner.listener.onBannerClick(context, position, banner);
        }
    }
}
