/*
 * Loads the user's collection list through the ListPresenter flow and sends collect or uncollect
 * requests for a single goods item. loadCollections stores the user id before calling loadData,
 * because requestData reads that field when it builds the request. collectGoods sits outside the
 * list flow and reports to the caller's own subscriber on the main thread.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.GoodsCollectData;
import com.zenrovio.shop.bean.MyCollectionListData;
import com.zenrovio.shop.callback.ResultCallback;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionPresenter
        extends ListPresenter<MyCollectionListData> {
    /**
     * Set only by loadCollections; it is null until that has run.
     */
    private String userId;

    public CollectionPresenter(Context context,
                               View view,
                               ResultCallback<MyCollectionListData> callback) {
        super(context, view, callback);
    }

    @Override
    protected Observable<MyCollectionListData> requestData(
            ApiClient apiClient) {
        return apiClient.getMyCollectionApi()
                .getMyCollectionData(userId);
    }

    public void loadCollections(String userId,
                                boolean isRefresh) {
        this.userId = userId;
        loadData(isRefresh);
    }

    public void collectGoods(String goodsId,
                             String userId,
                             boolean isCollect,
                             Subscriber<GoodsCollectData> subscriber) {
        // isCollect true sends 1 and false sends 2. The subscription goes to BasePresenter's
        // addSubscription rather than back to the caller.
        addSubscription(ApiClient.getInstance()
                .getGoodsCollectApi()
                .getGoodsCollectApi(goodsId, userId, isCollect ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
