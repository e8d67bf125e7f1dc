/*
 * Supplies the logged-in user to the Rx chain built in refreshUserInfo, which runs this on the io
 * scheduler. A cached login user is emitted at once; otherwise fetchUserDetail is called and
 * UserLoadCallback emits its result to the same subscriber.
 */
package com.zenrovio.shop.activity;

import com.ixnezo.project.bean.User;

import rx.Observable;
import rx.Subscriber;

class UserOnSubscribe implements Observable.OnSubscribe {
    final ShopIndexActivity activity;

    UserOnSubscribe(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        subscribeUser((Subscriber<? super User>) o);
    }

    public void subscribeUser(Subscriber<? super User> o) {
        // Use the cached user if present, otherwise fetch it
        User u = activity.userManager.getLoginUser();
        if (u != null) {
            o.onNext(u);
        } else {
            activity.userManager.fetchUserDetail(false, new UserLoadCallback(this, o));
        }
    }
}
