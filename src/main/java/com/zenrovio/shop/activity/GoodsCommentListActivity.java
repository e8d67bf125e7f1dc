/*
 * Lists the comments for one product in a toolbar screen, passing the product id from the start
 * intent to GoodsCommentListFragment.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.GoodsCommentListFragment;

public class GoodsCommentListActivity extends BaseToolbarActivity {
    private static final String extraPid = "extra_pid";

    public static void start(Context context, String pid) {
        Intent intent = new Intent(context, GoodsCommentListActivity.class);
        intent.putExtra(extraPid, pid);

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // Reads the id that start stored under extraPid; without that extra, the fragment receives
        // null.
        return GoodsCommentListFragment.newInstance(getIntent().getStringExtra(extraPid));
    }

    @Override
    protected String getActivityTitle() {
        return "评论";
    }
}
