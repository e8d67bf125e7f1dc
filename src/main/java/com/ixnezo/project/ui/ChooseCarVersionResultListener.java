/*
 * Fills the brand chooser's adapter with the version list a request returns. The update runs only
 * for a successful status with non-null data, so otherwise the shown rows stay.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.CarVersion;

import java.util.List;

class ChooseCarVersionResultListener implements ResultCallback<List<CarVersion>> {
  final ChooseCarBrandActivity activity;

  ChooseCarVersionResultListener(final ChooseCarBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<CarVersion>> result) {
    if (result.status.success && result.data != null) {
      activity.adapter.setItems(result.data);
    }
  }
}
