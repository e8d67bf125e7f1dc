/*
 * Handles the response to publishing a comment. Every outcome hides the loading state and clears
 * the editor's focus, then anchors a Snackbar on the editor: an indefinite one whose action closes
 * the screen on "succ", a short one with the server message for any other result, and one with a
 * retry action on a request error.
 */
package com.zenrovio.shop.fragment;

import android.support.design.widget.Snackbar;

import com.zenrovio.shop.adapter.BaseSubscriber;
import com.zenrovio.shop.bean.CommentPublishData;
import com.zenrovio.shop.util.ErrorSnackbar;

class CommentPublishSubscriber extends BaseSubscriber {
    final CommentPublishFragment fragment;

    CommentPublishSubscriber(CommentPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        handlePublishResult((CommentPublishData) data);
    }

    public void handlePublishResult(CommentPublishData data) {
        super.onNext(data);
        fragment.hideLoading();
        fragment.mEtCommentEditor.clearFocus();
        if (data.getResult().equals("succ")) {
            // LENGTH_INDEFINITE keeps the success bar on screen until its action is tapped.
            Snackbar.make(fragment.mEtCommentEditor, "评论成功~", Snackbar.LENGTH_INDEFINITE)
                    .setAction("确定", new CommentPublishOkClickListener(this))
                    .show();
        } else {
            Snackbar.make(fragment.mEtCommentEditor, "评论失败(" + data.getMsg() + ")", Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        fragment.hideLoading();
        fragment.mEtCommentEditor.clearFocus();
        ErrorSnackbar.showErrorSnackbar(error, fragment.mEtCommentEditor, new CommentPublishRetryClickListener(this));
    }
}
