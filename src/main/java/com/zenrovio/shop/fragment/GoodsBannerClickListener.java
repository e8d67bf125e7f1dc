/*
 * Opens the full-screen photo viewer when a banner image on the goods detail fragment is tapped.
 */
package com.zenrovio.shop.fragment;

import android.content.Context;

import com.zenrovio.shop.activity.PhotoViewActivity;
import com.zenrovio.shop.banner.ImageBannerHolder;

import java.util.ArrayList;
import java.util.Collections;

class GoodsBannerClickListener implements ImageBannerHolder.ItemClickListener<String> {
    final GoodsBannerFactory bannerFactory;


    GoodsBannerClickListener(GoodsBannerFactory bannerFactory) {
        this.bannerFactory = bannerFactory;
    }

    @Override
    public void onItemClick(Context context, int position, String target) {
        ArrayList<String> list=new ArrayList<>();
        // The images are copied into a new list before reversing, so the fragment's own list keeps
        // its order; the tapped position is passed unchanged as an index into the reversed copy.
        list.addAll(bannerFactory.fragment.info.getImages());
        Collections.reverse(list);
        PhotoViewActivity.start(bannerFactory.fragment.getActivity(),
                bannerFactory.fragment.detail.getMsg(),
                list,position);
    }
}
