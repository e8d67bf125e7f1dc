/*
 * Loads the province list from a request into the area chooser's adapter when the status reports
 * success. onStart does nothing and a failed result leaves the shown rows as they were.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Province;

import java.util.List;

class ChooseAreaProvinceListener implements ResultCallback<List<Province>> {
  final ChooseAreaActivity activity;

  ChooseAreaProvinceListener(final ChooseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<Province>> result) {
    if (result.status.success) {
      activity.adapter.setItems(result.data);
    }
  }
}
