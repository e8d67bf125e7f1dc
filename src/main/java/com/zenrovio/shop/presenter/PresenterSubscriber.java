/*
 * Subscriber that connects a ListPresenter's request to its ResultCallback, passing back the
 * refresh flag with each result or error.
 */
package com.zenrovio.shop.presenter;

import com.zenrovio.shop.adapter.BaseSubscriber;

class PresenterSubscriber extends BaseSubscriber {
    final ListPresenter presenter;
    final boolean refresh;

    PresenterSubscriber(ListPresenter presenter,
                        boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable throwable) {
        // BaseSubscriber's handling runs first, then the callback.
        super.onError(throwable);
        presenter.callback.onError(throwable, refresh);
    }

    @Override
    public void onNext(Object data) {
        super.onNext(data);
        // The presenter is held as a raw type, so the callback receives the data as a plain
        // Object.
        presenter.callback.onData(data, refresh);
    }
}
