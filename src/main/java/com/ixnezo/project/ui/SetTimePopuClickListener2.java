/*
 * A second debounced click handler for SetTimePopuActivity. Quick repeats are dropped, and each
 * accepted click is passed unchanged to activity.onClick, which decides the action by view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetTimePopuClickListener2 extends DebouncingOnClickListener {
  final SetTimePopuActivity$$ViewBinder binder;
  final SetTimePopuActivity activity;

  SetTimePopuClickListener2(SetTimePopuActivity$$ViewBinder binder, SetTimePopuActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
