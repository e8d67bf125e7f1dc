/*
 * Keeps a pinned copy of the index button bar in step with scrolling: each scroll reads the
 * original bar's on-screen y and shows layoutBtnParent2 once y drops below a threshold.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.AbsListView;

class IndexScrollListener implements AbsListView.OnScrollListener {
  final IndexActivity activity;

  IndexScrollListener(IndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    int[] location = new int[2];
    activity.layoutBtnParent.getLocationOnScreen(location);
    int y = location[1];
    if (y > 0) {
      // The threshold is set on the first positive y while it is still 0, as that y minus the
      // banner height; y 900 with a 400-pixel banner gives 500.
      if (activity.pendingCount == 0) {
        activity.pendingCount = y - activity.mBannerLoopView.getHeight();
      }
    }
    // show the pinned copy of the button bar once the original scrolls above the threshold
    if (y >= activity.pendingCount) {
      activity.layoutBtnParent2.setVisibility(View.GONE);
    } else {
      activity.layoutBtnParent2.setVisibility(View.VISIBLE);
    }
  }

}
