package com.zenrovio.shop.fragment;

import com.zenrovio.shop.banner.StringBanner;

/**
 * Builds banner items for the detail page. Each is a StringBanner with detail.getMsg() and a click
 * listener.
 */
class GoodsBannerFactory implements com.bigkoo.convenientbanner.b.a_2 {
    final GoodsDetailedFragment fragment;

    GoodsBannerFactory(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return createBannerItem();
    }

    public StringBanner createBannerItem() {
        return new StringBanner(fragment.detail.getMsg(), new GoodsBannerClickListener(this));
    }
}
