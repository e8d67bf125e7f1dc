/*
 * Click handler for shop-index banner items; it reaches the fragment through the holder creator
 * that built it.
 */
package com.zenrovio.shop.fragment;

import android.content.Context;

import com.zenrovio.shop.activity.CommonWebViewActivity;
import com.zenrovio.shop.banner.ImageBannerHolder;
import com.zenrovio.shop.bean.BannerData;

class BannerClickCallback implements ImageBannerHolder.ItemClickListener<BannerData> {
    final BannerHolderCreator holder;

    BannerClickCallback(BannerHolderCreator bannerHolderCreator) {
        holder = bannerHolderCreator;
    }

    @Override
    public void onItemClick(Context context, int position, BannerData data) {
        // Only actions whose type contains "url" open the web view with the action as its address;
        // other types do nothing.
        if (data.getActionType().contains("url")) {
            CommonWebViewActivity.start(holder.fragment.getActivity(), data.getAction(), "");
        }
    }
}
