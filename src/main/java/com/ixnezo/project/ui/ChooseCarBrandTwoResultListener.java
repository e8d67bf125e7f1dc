/*
 * Shows the sub-brand list from a request in the brand chooser's adapter. The rows change only
 * when the status reports success and the data is not null.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarBrandTwo;

import java.util.List;

class ChooseCarBrandTwoResultListener implements ResultCallback<List<CarBrandTwo>> {
  final ChooseCarBrandActivity activity;

  ChooseCarBrandTwoResultListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<CarBrandTwo>> result) {
    if (result.status.success && result.data != null) {
      activity.adapter.setItems(result.data);
    }
  }
}
