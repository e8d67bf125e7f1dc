/*
 * Sets activity.flag for the length of a wheel scroll, so the change listener skips intermediate
 * values. When the scroll finishes, the flag is cleared and updateHours runs once, with true when
 * wvDate is on item 0.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelScrollListener;
import com.ixnezo.ui.wheel.widget.WheelView;

class SetDateAndHourWheelScrollListener implements OnWheelScrollListener {
  final SetDateAndHourPopuActivity activity;

  SetDateAndHourWheelScrollListener(SetDateAndHourPopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollingStarted(WheelView wheel) {
    activity.flag = true;
  }

  @Override public void onScrollingFinished(WheelView wheel) {
    activity.flag = false;
    int size = activity.wvDate.getCurrentItem();
    activity.updateHours(size == 0);
  }

}
