/*
 * Loads the shop home data: banners of a given type and the category list. Both calls run on an io
 * thread, deliver to the caller's subscriber on the main thread and register their subscription
 * with addSubscription.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.ShopBannerData;
import com.zenrovio.shop.bean.ShopCategoryData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPresenter extends BasePresenter {
    /**
     * Sent as the only argument of the category request.
     */
    private static final String PLATFORM = "app";

    public ShopPresenter(Context context) {
        super(context);
    }

    /**
     * type is forwarded unchanged to the banner service.
     */
    public void loadBanners(String type, Subscriber<ShopBannerData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getShopBannerApi()
                .getShopBannerDataApi(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void loadCategories(Subscriber<ShopCategoryData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getShopCategoryApi()
                .getShopCategoryDataApi(PLATFORM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
