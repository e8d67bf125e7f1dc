/*
 * Grows the date wheel of SetDatePopuActivity page by page. When the selection reaches a fixed
 * offset before the end of the loaded items, it raises the page counter, refills days through
 * loadDays and installs a fresh ArrayWheelAdapter.
 */
package com.ixnezo.project.ui;

import com.ixnezo.ui.wheel.widget.OnWheelChangedListener;
import com.ixnezo.ui.wheel.widget.WheelView;
import com.ixnezo.ui.wheel.widget.adapters.ArrayWheelAdapter;

class SetDatePopuWheelChangeListener implements OnWheelChangedListener {
  final SetDatePopuActivity activity;

  SetDatePopuWheelChangeListener(SetDatePopuActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
    // close to the end of the loaded days: load the next page
    if(activity.wv_date.getCurrentItem() == SetDatePopuActivity.page * SetDatePopuActivity.PAGE_SIZE - 5){
      SetDatePopuActivity.page ++;
      activity.loadDays();
      activity.dateAdapter = new ArrayWheelAdapter<String>(activity, activity.days);
      activity.wv_date.setViewAdapter(activity.dateAdapter);
    }
  }

}
