/*
 * Gathers a page's Rx subscriptions in one CompositeSubscription, so that a single unsubscribe()
 * call ends all of them.
 */
package com.zenrovio.shop.presenter;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a page's requests, so that they end with the page.
 */
public class BasePresenter {
    protected Context context;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenter(Context context) {
        this.context = context;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        // clear() unsubscribes everything but keeps the composite open, so later subscriptions are
        // still kept and are not cancelled at once.
        subscriptions.clear();
    }
}
