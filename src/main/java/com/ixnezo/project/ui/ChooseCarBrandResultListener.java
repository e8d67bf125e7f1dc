/*
 * Puts the brand list from a request into the chooser's adapter. The update needs both a success
 * status and non-null data, so a null body leaves the current rows in place.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarBrand;

import java.util.List;

class ChooseCarBrandResultListener implements ResultCallback<List<CarBrand>> {
  final ChooseCarBrandActivity activity;

  ChooseCarBrandResultListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<CarBrand>> result) {
    if (result.status.success && result.data != null) {
      activity.adapter.setItems(result.data);
    }
  }
}
