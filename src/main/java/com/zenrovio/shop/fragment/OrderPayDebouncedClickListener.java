/*
 * Click listener for the pay fragment's views built on ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks before doClick; each accepted click goes to the fragment's
 * onClick.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayDebouncedClickListener extends DebouncingOnClickListener {
    final OrderPayFragment$$ViewBinder binder;
    final OrderPayFragment fragment;

    OrderPayDebouncedClickListener(OrderPayFragment$$ViewBinder orderPayFragment$$ViewBinder, OrderPayFragment fragment) {
        binder = orderPayFragment$$ViewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
