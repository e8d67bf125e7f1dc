/*
 * Rebuilds the hour choices of SetDateAndHourPopuActivity whenever a wheel value changes. It
 * passes true to updateHours when wvDate sits on its first item. Changes are ignored while
 * activity.flag marks a scroll in progress.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelChangedListener;
import com.ixnezo.ui.wheel.widget.WheelView;

class SetDateAndHourWheelChangeListener implements OnWheelChangedListener {
  final SetDateAndHourPopuActivity activity;

  SetDateAndHourWheelChangeListener(SetDateAndHourPopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
    if(activity.flag) return;
    int size = activity.wvDate.getCurrentItem();
    activity.updateHours(size == 0);
  }

}
