/*
 * A second debounced click handler for SettingsActivity. Quick repeat clicks are dropped, and
 * every accepted click goes unchanged to activity.onClick, which branches on the view.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsClickListener2 extends DebouncingOnClickListener {
  final SettingsActivity$$ViewBinder binder;
  final SettingsActivity activity;

  SettingsClickListener2(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }

}
