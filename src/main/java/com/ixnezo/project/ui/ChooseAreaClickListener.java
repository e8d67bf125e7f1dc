/*
 * A debounced click handler for ChooseAreaActivity views. DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click goes unchanged to activity.onClick, which picks the
 * action by view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAreaClickListener extends DebouncingOnClickListener {
  final ChooseAreaActivity$$ViewBinder binder;
  final ChooseAreaActivity activity;

  ChooseAreaClickListener(ChooseAreaActivity$$ViewBinder binder, ChooseAreaActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
