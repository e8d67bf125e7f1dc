/*
 * Base for presenters that fetch one list response and hand it to a ResultCallback. A subclass
 * stores its request arguments in fields, then calls loadData. loadData asks requestData for the
 * Observable, runs it off the main thread and routes the result through PresenterSubscriber to the
 * callback, along with whether it was a refresh.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;
import android.view.View;

import com.zenrovio.shop.api.ApiClient;
import com.zenrovio.shop.callback.ResultCallback;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ListPresenter<T> extends BasePresenter {
    protected ResultCallback<T> callback;
    protected View view;

    public ListPresenter(Context context,
                         View view,
                         ResultCallback<T> callback) {
        super(context);
        this.callback = callback;
        this.view = view;
    }

    protected abstract Observable<T> requestData(ApiClient apiClient);

    protected void loadData(boolean isRefresh) {
        // The request and unsubscription run on io threads, while onNext and onError run on the
        // main thread so the callback can update the view.
        addSubscription(requestData(ApiClient.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(createSubscriber(isRefresh)));
    }

    /**
     * The refresh flag is captured here and passed back unchanged with each result or error.
     */
    public Subscriber<T> createSubscriber(boolean isRefresh) {
        return new PresenterSubscriber(this, isRefresh);
    }
}
