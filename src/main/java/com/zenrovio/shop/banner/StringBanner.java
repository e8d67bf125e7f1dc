/*
 * Banner holder whose items are already image paths; each is passed unchanged to be joined to the
 * base URL.
 */
package com.zenrovio.shop.banner;

public class StringBanner extends ImageBannerHolder<String> {

    public StringBanner(String baseUrl, ItemClickListener<String> listener) {
        super(baseUrl, listener);
    }

    @Override
    protected String buildImageUrl(String s) {
        return s;
    }
}
