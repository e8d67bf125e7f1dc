/*
 * Connects one bound view of TaskOkPayActivity to its onClick. ButterKnife's
 * DebouncingOnClickListener drops a rapid repeat click, and each accepted click passes the view on
 * unchanged.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskOkPayButtonListener4 extends DebouncingOnClickListener {
    final TaskOkPayActivity$$ViewBinder binder;
    final TaskOkPayActivity target;

    TaskOkPayButtonListener4(TaskOkPayActivity$$ViewBinder binder, TaskOkPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
