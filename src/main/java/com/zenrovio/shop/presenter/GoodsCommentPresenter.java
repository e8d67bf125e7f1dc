/*
 * Pages through the comments on one goods item using the ListPresenter flow. loadComments records
 * the user, goods and page before calling loadData, and requestData reads those fields. Each load
 * therefore asks for exactly the page last given, and the result reaches the ResultCallback with
 * its refresh flag.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.GoodsCommentListData;
import com.zenrovio.shop.callback.ResultCallback;

import rx.Observable;

public class GoodsCommentPresenter
        extends ListPresenter<GoodsCommentListData> {
    /**
     * Fixed page size sent with every comment request.
     */
    private static final int PAGE_SIZE = 20;
    private String goodsId;
    private String userId;
    /**
     * Sent to the server unchanged. Nothing here increments it, so the caller chooses each page.
     */
    private int page;

    public GoodsCommentPresenter(Context context,
                                 View view,
                                 ResultCallback<GoodsCommentListData> callback) {
        super(context, view, callback);
    }

    @Override
    protected Observable<GoodsCommentListData> requestData(
            ApiClient apiClient) {
        return apiClient.getGoodsCommentApi()
                .getGoodsCommentListData(goodsId, userId, page, PAGE_SIZE);
    }

    public void loadComments(String userId,
                             String goodsId,
                             int page,
                             boolean isRefresh) {
        this.userId = userId;
        this.goodsId = goodsId;
        this.page = page;
        loadData(isRefresh);
    }
}
