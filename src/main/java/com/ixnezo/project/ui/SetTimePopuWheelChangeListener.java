/*
 * Refreshes SetTimePopuActivity's time slots on each wheel change, passing true to updateTimeSlots
 * when wv_Date is on its first item. It does nothing while activity.scrolling is set.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelChangedListener;
import com.ixnezo.ui.wheel.widget.WheelView;

class SetTimePopuWheelChangeListener implements OnWheelChangedListener {
  final SetTimePopuActivity activity;

  SetTimePopuWheelChangeListener(SetTimePopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
    if(activity.scrolling) return;
    int size = activity.wv_Date.getCurrentItem();
    activity.updateTimeSlots(size == 0);
  }

}
