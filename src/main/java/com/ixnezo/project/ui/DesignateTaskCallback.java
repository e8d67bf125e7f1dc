/*
 * Receives the designated-task list requested by DesignateTaskRunnable and, when the request
 * succeeded with at least one entry, opens DesignateTaskReceiveActivity for that task's p_id.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.DesignateTaskInfo;
import com.ixnezo.project.ui.home.DesignateTaskReceiveActivity;

import java.util.List;

class DesignateTaskCallback implements ResultCallback<List<DesignateTaskInfo>> {
  final DesignateTaskRunnable parent;

  DesignateTaskCallback(DesignateTaskRunnable runnable) {
    this.parent = runnable;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<List<DesignateTaskInfo>> response) {
    // Failed, null or empty results do nothing, and only index 0 is used when several tasks come
    // back.
    if (response.status.success && response.data != null && response.data.size() > 0) {
      String p_id = response.data.get(0).p_id;
      DesignateTaskReceiveActivity.start(parent.activity.activity, p_id);
    }
  }

}
