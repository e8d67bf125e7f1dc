/*
 * Passes the result of the user-detail fetch into the Rx subscriber: only a successful result
 * carrying non-null user data reaches onNext, which then fills the drawer header.
 */
package com.zenrovio.shop.activity;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;

import rx.Subscriber;

class UserLoadCallback implements ResultCallback<User> {
    final UserOnSubscribe o;
    final Subscriber s;

    UserLoadCallback(UserOnSubscribe o, Subscriber s) {
        this.o = o;
        this.s = s;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void finish(ResponseResult<User> result) {
        if (result.status.success && result.data != null) {
            s.onNext(result.data);
        }
    }
}
