/*
 * Shows loaded cities by giving the activity's recycler view a new CitySelectAdapter over
 * result.data. The status is not checked, so every finished request replaces the adapter.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.City;

import java.util.List;

class ChooseSecondDistrictListener implements ResultCallback<List<City>> {
  final ChooseSecondDistrictActivity activity;

  ChooseSecondDistrictListener(final ChooseSecondDistrictActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<City>> result) {
    activity.recyclerView.setAdapter(new CitySelectAdapter(this, result.data));
  }
}
