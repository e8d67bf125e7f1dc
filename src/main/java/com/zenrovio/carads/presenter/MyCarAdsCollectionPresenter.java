/*
 * Turns a user id into a collection list request. loadData keeps the id in a field and then starts
 * the inherited load. requestData builds the Observable from that field through the
 * CarAdsApiClient singleton and does not use the ApiClient it is given.
 */
package com.zenrovio.carads.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.carads.api.CarAdsApiClient;
import com.zenrovio.carads.bean.MyCarAdsCollectionListData;
import com.zenrovio.shop.callback.ResultCallback;
import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.presenter.ListPresenter;

import rx.Observable;

public class MyCarAdsCollectionPresenter extends ListPresenter<MyCarAdsCollectionListData> {

    /**
     * Must be set by loadData before the inherited load starts, because requestData reads it from
     * here.
     */
    private String uid;


    public MyCarAdsCollectionPresenter(Context context, View target, ResultCallback<MyCarAdsCollectionListData> callback) {
        super(context, target, callback);

    }

    @Override
    protected Observable<MyCarAdsCollectionListData> requestData(ApiClient apiClient) {
        return CarAdsApiClient.getInstance().getCollectionApi().getMyCarAdsCollectionListDataApi(uid);
    }

    public void loadData(String uid, boolean useCache) {
        this.uid = uid;
        loadData(useCache);
    }
}
