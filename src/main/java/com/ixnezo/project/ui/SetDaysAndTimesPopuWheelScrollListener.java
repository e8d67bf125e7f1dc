/*
 * Holds activity.flag true during a wheel scroll, so the change listener stays quiet in between.
 * When the scroll ends, it clears the flag and calls updateHours once, with true when wv_days is
 * on item 0.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelScrollListener;
import com.ixnezo.ui.wheel.widget.WheelView;

class SetDaysAndTimesPopuWheelScrollListener implements OnWheelScrollListener {
  final SetDaysAndTimesPopuActivity activity;

  SetDaysAndTimesPopuWheelScrollListener(SetDaysAndTimesPopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollingStarted(WheelView wheel) {
    activity.flag = true;
  }

  @Override public void onScrollingFinished(WheelView wheel) {
    activity.flag = false;
    int size = activity.wv_days.getCurrentItem();
    activity.updateHours(size == 0);
  }

}
