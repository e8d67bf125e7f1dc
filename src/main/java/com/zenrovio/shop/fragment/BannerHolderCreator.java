/*
 * Supplies the banner library with holders for the shop index; each holder gets the banner data's
 * message and a click callback bound to this creator's fragment.
 */
package com.zenrovio.shop.fragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zenrovio.shop.bean.ShopBannerData;
import com.zenrovio.shop.banner.BannerDataBanner;

class BannerHolderCreator implements CBViewHolderCreator {
    final ShopIndexFragment fragment;
    final ShopBannerData data;

    BannerHolderCreator(ShopIndexFragment fragment, ShopBannerData data) {

        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    public BannerDataBanner newHolder() {
        // A null data object yields an empty message instead of failing.
        return new BannerDataBanner(data == null ? "" : data.getMsg(), new BannerClickCallback(this));
    }
}
