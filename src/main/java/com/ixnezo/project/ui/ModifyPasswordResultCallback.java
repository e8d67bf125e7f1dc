/*
 * Closes ModifyPassordActivity when the request it is attached to succeeds; a failed response
 * leaves the screen open, and onStart does nothing.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class ModifyPasswordResultCallback implements ResultCallback<String> {
  final ModifyPassordActivity activity;

  ModifyPasswordResultCallback(ModifyPassordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {}

  @Override
  public void finish(ResponseResult<String> result) {
    if(result.status.success){
      activity.activity.finish();
    }
  }
}
