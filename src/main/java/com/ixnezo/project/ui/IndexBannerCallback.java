/*
 * Handles the banner fetch for the index screen: it advances the activity's counter for its
 * position, then hands a non-empty successful banner list to setupBanner.
 */
package com.ixnezo.project.ui;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserBanner;

import java.util.List;

class IndexBannerCallback implements ResultCallback<List<UserBanner>> {
  final IndexActivity activity;
  final int position;

  IndexBannerCallback(IndexActivity activity,int position) {
    this.activity = activity;
    this.position=position;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<List<UserBanner>> response) {
    // Runs before the success check so failed or empty responses still count toward the counter.
    activity.advanceBannerCounter(position);

    if (response.status.success && response.data != null && response.data.size() > 0) {
      activity.setupBanner(response.data);
    }
  }

}
