/*
 * Sends clicks that get past the DebouncingOnClickListener base filter on to
 * OrderDetailedFragment.onClick, so rapid repeated taps are not delivered twice.
 */
package com.zenrovio.shop.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListener extends DebouncingOnClickListener {
    final OrderDetailedFragment$$ViewBinder binder;
    final OrderDetailedFragment fragment;

    DebouncedClickListener(OrderDetailedFragment$$ViewBinder binder, OrderDetailedFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
