/*
 * Banner holder for BannerData items; each item's getImageUrl value is the path ImageBannerHolder
 * joins to the base URL.
 */
package com.zenrovio.shop.banner;

import com.zenrovio.shop.bean.BannerData;

public class BannerDataBanner extends ImageBannerHolder<BannerData> {

    public BannerDataBanner(String baseUrl, ItemClickListener<BannerData> listener) {
        super(baseUrl, listener);
    }

    @Override
    protected String buildImageUrl(BannerData bannerData) {
        return bannerData.getImageUrl();
    }
}
