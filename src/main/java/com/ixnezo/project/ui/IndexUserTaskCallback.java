package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

class IndexUserTaskCallback implements ResultCallback<List<UserItemTask>> {
  final IndexActivity activity;
  final int position;

  IndexUserTaskCallback(IndexActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<List<UserItemTask>> response) {
    // Advances the counter on every response; binding, including failed results and null data, is
    // left to handleResult.
    activity.advanceBannerCounter(position);
    activity.handleResult(response, activity.listAdapter, response.data);
  }
}
