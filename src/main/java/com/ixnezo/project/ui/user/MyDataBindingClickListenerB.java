/*
 * Same as MyDataBindingClickListener: a debounced Butter Knife click listener holding
 * MyDataActivity$$ViewBinder that forwards each click that gets through, with its view, to
 * MyDataActivity.onClick.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDataBindingClickListenerB
  extends DebouncingOnClickListener
{
  final MyDataActivity activity;
  final MyDataActivity$$ViewBinder viewBinder;
  
  MyDataBindingClickListenerB(MyDataActivity$$ViewBinder paramMyDataActivity$$ViewBinder, MyDataActivity paramMyDataActivity)
  {
    super();
    this.viewBinder = paramMyDataActivity$$ViewBinder;
    this.activity = paramMyDataActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
