/*
 * Keeps activity.scrolling true for the length of a wheel scroll, so intermediate changes are
 * skipped. When the scroll finishes, it clears the flag and updates the time slots once, with true
 * when wv_Date is on item 0.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelScrollListener;
import com.ixnezo.ui.wheel.widget.WheelView;

class SetTimePopuWheelScrollListener implements OnWheelScrollListener {
  final SetTimePopuActivity activity;

  SetTimePopuWheelScrollListener(SetTimePopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollingStarted(WheelView wheel) {
    activity.scrolling = true;
  }

  @Override public void onScrollingFinished(WheelView wheel) {
    activity.scrolling = false;
    int size = activity.wv_Date.getCurrentItem();
    activity.updateTimeSlots(size == 0);
  }

}
