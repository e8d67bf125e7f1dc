/*
 * Shows a goods list for the id passed to start. The id is stored as an intent extra and forwarded
 * to GoodsListFragment, and the title is fixed.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.GoodsListFragment;

public class GoodsListActivity extends BaseToolbarActivity {
    
    private static final String extraRaitId = "extra_rait_id";
    
    public static void start(Context context, String raitId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        // The id is stored as given, null included, and read back by createFragment under the same
        // key.
        intent.putExtra(extraRaitId, raitId);
        
        context.startActivity(intent);
    }
    
    @Override
    protected Fragment createFragment() {
        return GoodsListFragment.newInstance(getIntent().getStringExtra(extraRaitId));
    }
    
    @Override
    protected String getActivityTitle() {
        return "增值服务";
    }
}
