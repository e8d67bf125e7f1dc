/*
 * Builds the index city list from the activity's nationwide rows with any returned cities
 * appended. The list and the result then go to handleResult, which decides what the adapter shows.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.City;

import java.util.List;

class ChooseIndexCityListener implements ResultCallback<List<City>> {
  final ChooseIndexCityActivity activity;

  ChooseIndexCityListener(final ChooseIndexCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<City>> result) {
    List all = activity.createNationwideList();
    if (result.data != null) {
      all.addAll(result.data);
    }
    activity.handleResult(result, activity.adapter, all);
  }
}
