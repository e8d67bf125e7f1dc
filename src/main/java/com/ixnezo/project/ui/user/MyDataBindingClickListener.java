/*
 * Click listener created with MyDataActivity$$ViewBinder. Butter Knife's DebouncingOnClickListener
 * filters repeated clicks before doClick runs, and each click that gets through goes to
 * MyDataActivity.onClick with the clicked view.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDataBindingClickListener
  extends DebouncingOnClickListener
{
  final MyDataActivity activity;
  final MyDataActivity$$ViewBinder viewBinder;
  
  MyDataBindingClickListener(MyDataActivity$$ViewBinder paramMyDataActivity$$ViewBinder, MyDataActivity paramMyDataActivity)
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
