/*
 * Shows one product's details. start checks the product id and stores it in the intent, and
 * createFragment hands it to GoodsDetailedFragment under a fixed title.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.GoodsDetailedFragment;

public class GoodsDetailedActivity extends BaseToolbarActivity {
    
    private static final String extraPid = "extra_pid";
    
    public static void start(Context context, String pid) {
        // Both null and empty ids are rejected here with IllegalArgumentException, before any
        // intent is built or launched.
        if (TextUtils.isEmpty(pid)) {
            throw new IllegalArgumentException("pid不能为空");
        }
        
        Intent intent = new Intent(context, GoodsDetailedActivity.class);
        intent.putExtra(extraPid, pid);
        
        context.startActivity(intent);
    }
    
    @Override
    protected Fragment createFragment() {
        return GoodsDetailedFragment.newInstance(getIntent().getStringExtra(extraPid));
    }
    
    @Override
    protected String getActivityTitle() {
        return "商品详情";
    }
}
