/*
 * Closes the suggestion screen, by calling finish on SuggestActivity's activity field, once a
 * request reports success. On failure the screen stays open, and the String data is not read.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class SuggestResultListener implements ResultCallback<String> {
  final SuggestActivity activity;

  SuggestResultListener(final SuggestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void finish(ResponseResult<String> result) {
    if (result.status.success) {
      activity.activity.finish();
    }
  }
}
