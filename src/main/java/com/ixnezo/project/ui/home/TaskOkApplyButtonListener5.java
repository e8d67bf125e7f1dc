/*
 * Connects one bound view of TaskOkApplyActivity to its onClick. ButterKnife's
 * DebouncingOnClickListener drops a rapid repeat click, and each accepted click passes the view on
 * unchanged.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskOkApplyButtonListener5 extends DebouncingOnClickListener {
    final TaskOkApplyActivity$$ViewBinder binder;
    final TaskOkApplyActivity target;

    TaskOkApplyButtonListener5(TaskOkApplyActivity$$ViewBinder binder, TaskOkApplyActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
