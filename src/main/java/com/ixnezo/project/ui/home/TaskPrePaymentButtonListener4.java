/*
 * Connects one bound view of TaskPrePaymentActivity to its onClick. ButterKnife's
 * DebouncingOnClickListener drops a rapid repeat click, and each accepted click passes the view on
 * unchanged.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPrePaymentButtonListener4 extends DebouncingOnClickListener {
    final TaskPrePaymentActivity$$ViewBinder binder;
    final TaskPrePaymentActivity target;

    TaskPrePaymentButtonListener4(TaskPrePaymentActivity$$ViewBinder binder, TaskPrePaymentActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
