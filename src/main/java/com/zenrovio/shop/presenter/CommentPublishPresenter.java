/*
 * Sends a new comment on a goods item for a user and passes the server's reply to the caller's
 * subscriber. The request runs on an io thread and the reply arrives on Android's main thread, so
 * the subscriber may touch views.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.bean.CommentPublishData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPublishPresenter extends BasePresenter {
    public CommentPublishPresenter(Context context) {
        super(context);
    }

    public void publishComment(String goodsId,
                               String userId,
                               String content,
                               Subscriber<CommentPublishData> subscriber) {
        // The goods id, user id and content are sent as given. The subscription is registered with
        // addSubscription rather than returned.
        addSubscription(ApiClient.getInstance()
                .getCommentPublishApi()
                .getCommentPublishDataApi(goodsId, userId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
