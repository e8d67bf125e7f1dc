/*
 * Receives the city list from a request and, when the status reports success, replaces the rows in
 * the area chooser's adapter with it; a failed result leaves the current rows untouched.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.City;

import java.util.List;

class ChooseAreaCityListener implements ResultCallback<List<City>> {
  final ChooseAreaActivity activity;

  ChooseAreaCityListener(final ChooseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<City>> result) {
    if (result.status.success) {
      activity.adapter.setItems(result.data);
    }
  }
}
