/*
 * Fills the pay screen's car adapter from a server response and keeps at most the first five cars;
 * a failed status or null data leaves the adapter unchanged.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarInfo;

import java.util.ArrayList;
import java.util.List;

class DesignateTaskOkPayCarListCallback implements ResultCallback<List<CarInfo>> {
  final DesignateTaskOkPayActivity activity;

  DesignateTaskOkPayCarListCallback(DesignateTaskOkPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
  }

  @Override public void finish(ResponseResult<List<CarInfo>> result) {
    if (result.status.success && result.data != null) {
      List<CarInfo> carInfoList = null;
      // Five or fewer items pass the response list itself; e.g. eight cars yield a new list
      // holding indices 0 to 4, and an empty list is passed through empty.
      if (result.data.size() <= 5) {
        carInfoList = result.data;
      } else if (result.data.size() > 5) {
        carInfoList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
          carInfoList.add(result.data.get(i));
        }
      }
      activity.payAdapter.setItems(carInfoList);
    }
  }
}
