/*
 * Builds the city chooser's list from the activity's nationwide rows followed by any states and
 * territories returned. It then hands that list and the result to handleResult. The nationwide
 * rows are included even when the data is null.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.StatesAndTerritories;

import java.util.List;

class ChooseCityStatesListener implements ResultCallback<List<StatesAndTerritories>> {
  final ChooseCityActivity activity;

  ChooseCityStatesListener(final ChooseCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<List<StatesAndTerritories>> result) {
    List all = activity.createNationwideList();
    if (result.data != null) {
      all.addAll(result.data);
    }
    activity.handleResult(result, activity.adapter, all);
  }
}
