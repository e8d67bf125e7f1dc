/*
 * Fills the area chooser's adapter with the district list a request returns. onStart does nothing,
 * and a failed status skips the update, so the previous level's rows stay on screen.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.Area;

import java.util.List;

class ChooseAreaDistrictListener implements ResultCallback<List<Area>> {
  final ChooseAreaActivity activity;

  ChooseAreaDistrictListener(final ChooseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<List<Area>> result) {
    if (result.status.success) {
      activity.adapter.setItems(result.data);
    }
  }
}
