/*
 * Opens the order list in a toolbar screen. It takes no arguments, so createFragment builds a
 * fresh MyOrderListFragment and the title is fixed.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.MyOrderListFragment;

public class MyOrderListActivity extends BaseToolbarActivity {
    
    /**
     * Needs only a context; no extras are put on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        
        context.startActivity(intent);
    }
    
    @Override
    protected Fragment createFragment() {
        return MyOrderListFragment.newInstance();
    }
    
    @Override
    protected String getActivityTitle() {
        return "我的订单";
    }
}
