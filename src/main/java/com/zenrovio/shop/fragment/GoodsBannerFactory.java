/*
 * Creates item holders for the detail fragment's image banner; each holder is a StringBanner built
 * from the detail message and wired to GoodsBannerClickListener.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.shop.banner.StringBanner;

class GoodsBannerFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final GoodsDetailedFragment fragment;

    GoodsBannerFactory(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object createHolder() {
        return createBannerItem();
    }

    public StringBanner createBannerItem() {
        return new StringBanner(fragment.detail.getMsg(), new GoodsBannerClickListener(this));
    }
}
