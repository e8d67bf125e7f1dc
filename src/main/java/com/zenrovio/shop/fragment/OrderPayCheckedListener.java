/*
 * Checked-change listener created with the pay fragment's view binder; each toggle is forwarded
 * unchanged to the fragment's onCheckedChanged, passing the button together with its new checked
 * state.
 */
package com.zenrovio.shop.fragment;

import android.widget.CompoundButton;

class OrderPayCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final OrderPayFragment$$ViewBinder binder;
    final OrderPayFragment fragment;

    OrderPayCheckedListener(OrderPayFragment$$ViewBinder orderPayFragment$$ViewBinder, OrderPayFragment fragment) {
        binder = orderPayFragment$$ViewBinder;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        fragment.onCheckedChanged(compoundButton, flag);
    }
}
