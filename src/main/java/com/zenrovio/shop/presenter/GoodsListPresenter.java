/*
 * Pages through the goods list, optionally limited to one rait id, using the ListPresenter flow.
 * loadGoods stores its arguments, and requestData turns them into the query map for the goods list
 * service.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.GoodsListData;
import com.zenrovio.shop.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GoodsListPresenter extends ListPresenter<GoodsListData> {
    private static final int PAGE_SIZE = 20;
    int page;
    String rateId;
    String userId;

    public GoodsListPresenter(Context context, View view, ResultCallback<GoodsListData> callback) {
        super(context, view, callback);
    }

    @Override
    protected Observable<GoodsListData> requestData(ApiClient apiClient) {
        // Every value is a string. Page 3 becomes "3", pagecount is always "20", a null rateId
        // becomes "all", and userId is put in as given.
        HashMap<String, String> uriMap = new HashMap();
        uriMap.put("page", "" + page);
        uriMap.put("pagecount", "" + PAGE_SIZE);
        uriMap.put("rait_id", rateId == null ? "all" : rateId);
        uriMap.put("uid", userId);

        return apiClient.getGoodsListApi().getGoodsData(uriMap);
    }

    public void loadGoods(int page,
                          String rateId,
                          String userId,
                          boolean isRefresh) {
        this.page = page;
        this.rateId = rateId;
        this.userId = userId;
        loadData(isRefresh);
    }
}
