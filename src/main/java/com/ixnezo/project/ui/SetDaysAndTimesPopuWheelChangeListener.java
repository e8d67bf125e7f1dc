/*
 * Recomputes the hours of SetDaysAndTimesPopuActivity on every wheel change, passing true to
 * updateHours when wv_days shows its first item. It returns early while activity.flag marks a
 * scroll in progress.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelChangedListener;
import com.ixnezo.ui.wheel.widget.WheelView;

class SetDaysAndTimesPopuWheelChangeListener implements OnWheelChangedListener {
  final SetDaysAndTimesPopuActivity activity;

  SetDaysAndTimesPopuWheelChangeListener(SetDaysAndTimesPopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
    if(activity.flag) return;
    int size = activity.wv_days.getCurrentItem();
    activity.updateHours(size == 0);
  }

}
