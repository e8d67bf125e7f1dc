/*
 * Snackbar action shown after a comment is published: it sets RESULT_OK on the hosting activity
 * and finishes it, so the caller learns the comment went through.
 */
package com.zenrovio.shop.fragment;

import android.app.Activity;
import android.view.View;

class CommentPublishOkClickListener implements View.OnClickListener {
    final CommentPublishSubscriber subscriber;

    CommentPublishOkClickListener(CommentPublishSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.fragment.getActivity().setResult(Activity.RESULT_OK);
        subscriber.fragment.getActivity().finish();
    }
}
