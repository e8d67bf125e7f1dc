/*
 * Receives the label-list result for ChooseTitleActivity and hands the data to renderLabels only
 * when the status reports success; failures and onStart do nothing.
 */
package com.ixnezo.project.ui.home;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.ResultLable;

import java.util.List;

class ChooseTitleLabelCallback implements ResultCallback<List<ResultLable>> {
  final ChooseTitleActivity activity;

  ChooseTitleLabelCallback(ChooseTitleActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
  }

  @Override public void finish(ResponseResult<List<ResultLable>> result) {
    if (result.status.success) {
      activity.renderLabels(result.data);
    }
  }
}
