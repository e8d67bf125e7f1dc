/*
 * Forwards clicks on the bound user-info view to the activity's onClick; the
 * DebouncingOnClickListener base drops repeat clicks that arrive in quick succession.
 */
package com.zenrovio.shop.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BinderClickListener extends DebouncingOnClickListener {

    final ShopIndexActivity$$ViewBinder binder;
    final ShopIndexActivity activity;

    BinderClickListener(ShopIndexActivity$$ViewBinder binder, ShopIndexActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
