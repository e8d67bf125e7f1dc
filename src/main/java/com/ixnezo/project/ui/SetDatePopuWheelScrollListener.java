/*
 * Does the same paging as the change listener, but only when a scroll ends, with the trigger
 * halfway into the last loaded page.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelScrollListener;
import com.ixnezo.ui.wheel.widget.WheelView;
import com.ixnezo.ui.wheel.widget.adapters.ArrayWheelAdapter;

class SetDatePopuWheelScrollListener implements OnWheelScrollListener {
  final SetDatePopuActivity activity;

  SetDatePopuWheelScrollListener(SetDatePopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollingStarted(WheelView wheel) {
  }

  @Override public void onScrollingFinished(WheelView wheel) {
    // scrolled to the middle of the last page: load the next page
    if(activity.wv_date.getCurrentItem() == SetDatePopuActivity.page * SetDatePopuActivity.PAGE_SIZE - SetDatePopuActivity.PAGE_SIZE / 2){
        // The adapter is rebuilt after loadDays so the wheel shows the enlarged days list.
        SetDatePopuActivity.page ++ ;
        activity.loadDays();
        activity.dateAdapter = new ArrayWheelAdapter<String>(activity, activity.days);
        activity.wv_date.setViewAdapter(activity.dateAdapter);
      }
  }

}
