/*
 * Shows one order's details. The caller builds the intent with createIntent and launches it, and
 * createFragment reads the order number back from the extra.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.OrderDetailedFragment;

public class OrderDetailedActivity extends BaseToolbarActivity {
    
    private static final String extraOrderNumber = "extra_order_number";
    
    /**
     * Returns the intent instead of starting it, so the caller decides how and when to launch it.
     */
    public static Intent createIntent(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderDetailedActivity.class);
        intent.putExtra(extraOrderNumber, orderNumber);
        
        return intent;
    }
    
    @Override
    protected Fragment createFragment() {
        return OrderDetailedFragment.newInstance(getIntent().getStringExtra(extraOrderNumber));
    }
    
    @Override
    protected String getActivityTitle() {
        return "我的订单";
    }
}
