/*
 * The comment-publishing screen for one order. createIntent stores the order number, and
 * createFragment reads it back for CommentPublishFragment.
 */
package com.zenrovio.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.CommentPublishFragment;

public class PublishCommentActivity extends BaseToolbarActivity {
    private static final String extraOrderNumber = "extra_order_number";

    /**
     * Takes an Activity rather than a plain Context and only returns the intent; launching it is
     * left to the caller.
     */
    public static Intent createIntent(Activity activity, String orderNumber) {
        Intent intent = new Intent(activity, PublishCommentActivity.class);
        intent.putExtra(extraOrderNumber, orderNumber);

        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CommentPublishFragment.newInstance(getIntent().getStringExtra(extraOrderNumber));
    }

    @Override
    protected String getActivityTitle() {
        return "评论";
    }
}
