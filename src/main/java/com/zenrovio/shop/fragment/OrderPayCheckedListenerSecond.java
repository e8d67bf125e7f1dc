/*
 * Checked-change listener created with the pay fragment's view binder; every state change is
 * passed straight to the fragment's onCheckedChanged along with the button that changed.
 */
package com.zenrovio.shop.fragment;

import android.widget.CompoundButton;

class OrderPayCheckedListenerSecond implements android.widget.CompoundButton.OnCheckedChangeListener {
    final OrderPayFragment$$ViewBinder binder;
    final OrderPayFragment fragment;

    OrderPayCheckedListenerSecond(OrderPayFragment$$ViewBinder orderPayFragment$$ViewBinder, OrderPayFragment fragment) {
        binder = orderPayFragment$$ViewBinder;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        fragment.onCheckedChanged(compoundButton, flag);
    }
}
