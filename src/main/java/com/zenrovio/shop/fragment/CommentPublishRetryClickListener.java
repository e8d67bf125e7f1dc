/*
 * Snackbar retry action used when publishing a comment fails with an error; it resubmits the
 * comment through the fragment.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

class CommentPublishRetryClickListener implements View.OnClickListener {
    final CommentPublishSubscriber subscriber;

    CommentPublishRetryClickListener(CommentPublishSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.submitComment();
    }
}
