/*
 * A third debounced click handler for SetDatePopuActivity. Quick repeat clicks are dropped, and
 * each accepted click goes unchanged to activity.onClick, which decides the action by view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetDatePopuClickListener3 extends DebouncingOnClickListener {
  final SetDatePopuActivity$$ViewBinder binder;
  final SetDatePopuActivity activity;

  SetDatePopuClickListener3(SetDatePopuActivity$$ViewBinder binder, SetDatePopuActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
