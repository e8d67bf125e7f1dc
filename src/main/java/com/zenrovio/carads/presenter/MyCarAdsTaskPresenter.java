/*
 * Turns a user id into a task list request. The two-argument loadData keeps the id and then runs
 * the inherited load. requestData then builds the request from that id through the CarAdsApiClient
 * singleton, ignoring its ApiClient argument.
 */
package com.zenrovio.carads.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.carads.api.CarAdsApiClient;
import com.zenrovio.carads.bean.MyCarAdsTaskListData;
import com.zenrovio.shop.callback.ResultCallback;
import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.presenter.ListPresenter;

import rx.Observable;

public class MyCarAdsTaskPresenter extends ListPresenter<MyCarAdsTaskListData> {

    private String uid;


    public MyCarAdsTaskPresenter(Context context, View target, ResultCallback<MyCarAdsTaskListData> callback) {
        super(context, target, callback);
    }

    @Override
    protected Observable<MyCarAdsTaskListData> requestData(ApiClient apiClient) {
        return CarAdsApiClient.getInstance().getTaskApi().getMyCarAdsTaskListDataApi(uid);
    }

    /**
     * Set the id first, since requestData reads the field when the load runs.
     */
    public void loadData(String uid, boolean useCache) {
        this.uid = uid;
        loadData(useCache);
    }

}
