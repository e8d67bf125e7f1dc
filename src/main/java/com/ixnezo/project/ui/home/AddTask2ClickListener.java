/*
 * Forwards debounced clicks from views bound for AddTask2Activity to that activity's onClick,
 * keeping the binder that created it beside the target.
 */
package com.ixnezo.project.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTask2ClickListener extends DebouncingOnClickListener {
  final AddTask2Activity$$ViewBinder binder;
  final AddTask2Activity activity;

  AddTask2ClickListener(AddTask2Activity$$ViewBinder binder, AddTask2Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
