/*
 * A payment preview for one order. createIntent stores the order number as an extra, and
 * createFragment passes it on to OrderPayFragment.
 */
package com.zenrovio.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zenrovio.shop.base.BaseToolbarActivity;
import com.zenrovio.shop.fragment.OrderPayFragment;

public class OrderPayActivity extends BaseToolbarActivity {
    
    private static final String extraOrderNumber = "extra_order_number";
    
    /**
     * Only builds the intent and leaves launching it to the caller. The order number is stored as
     * given, including null.
     */
    public static Intent createIntent(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra(extraOrderNumber, orderNumber);
        
        return intent;
    }
    
    @Override
    protected Fragment createFragment() {
        return OrderPayFragment.newInstance(getIntent().getStringExtra(extraOrderNumber));
    }
    
    @Override
    protected String getActivityTitle() {
        return "支付预览";
    }
}
