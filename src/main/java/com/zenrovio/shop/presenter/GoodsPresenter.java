/*
 * Runs the requests behind a goods detail screen: loading the detail, collecting or uncollecting
 * the item, and loading buy information for a chosen quantity. Each call uses its own ApiClient
 * service and does the network work on an io thread. It delivers to the caller's subscriber on the
 * main thread and registers the subscription with addSubscription.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.BuyData;
import com.zenrovio.shop.bean.GoodsCollectData;
import com.zenrovio.shop.bean.GoodsDetailedData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePresenter {
    public GoodsPresenter(Context context) {
        super(context);
    }

    public void loadGoodsDetail(String goodsId,
                                String userId,
                                Subscriber<GoodsDetailedData> subscriber) {
        addSubscription(ApiClient.getInstance()
                .getGoodsDetailApi()
                .getGoodsDetailedDataApi(goodsId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void collectGoods(String goodsId,
                             String userId,
                             boolean isCollect,
                             Subscriber<GoodsCollectData> subscriber) {
        // Same mapping as CollectionPresenter: true sends 1, false sends 2.
        addSubscription(ApiClient.getInstance()
                .getGoodsCollectApi()
                .getGoodsCollectApi(goodsId, userId, isCollect ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void loadBuyInfo(String goodsId,
                            String userId,
                            int buyNumber,
                            Subscriber<BuyData> subscriber) {
        // buyNumber is sent exactly as passed in; this method does not check or change it.
        addSubscription(ApiClient.getInstance()
                .getBuyApi()
                .getBuyDataApi(goodsId, userId, buyNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
