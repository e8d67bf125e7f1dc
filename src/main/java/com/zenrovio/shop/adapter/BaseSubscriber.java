package com.zenrovio.shop.adapter;

import com.zenrovio.blibrary_wos.util.Logger;

import rx.Subscriber;

/**
 * A request's subscriber: subclasses handle the answer; failures are logged here.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logException("request failed", throwable);
    }

    @Override
    public void onNext(T data) {
    }
}
