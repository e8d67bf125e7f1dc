/*
 * Binds a page of index tasks into the multi view pager: every response advances the shared
 * counter and ends the pull-to-refresh, and a successful one replaces or appends adapter data
 * according to startIndex.
 */
package com.ixnezo.project.ui;

import android.view.View;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

class IndexTaskCallback implements ResultCallback<List<UserItemTask>> {
  final IndexActivity activity;
  final int position;

  IndexTaskCallback(IndexActivity activity, int positon) {
    this.activity = activity;
    this.position = positon;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<List<UserItemTask>> response) {
    activity.advanceBannerCounter(position);
    activity.refreshListView.onRefreshComplete();
    if (response.status.success) {
      // The pager is hidden first and shown again only if the adapter ends up with items, so an
      // empty successful result leaves it hidden.
      activity.mMultiViewPager.setVisibility(View.GONE);
      // the first page replaces the data, later pages append to it
      if (activity.startIndex == 1) {
        activity.multiPagerAdapter.setData(response.data);
      } else {
        activity.multiPagerAdapter.appendData(response.data);
      }

      activity.mMultiViewPager.setAdapter(activity.multiPagerAdapter);

      if (activity.multiPagerAdapter.getCount() > 0) {
        activity.mMultiViewPager.setVisibility(View.VISIBLE);
      }
    }
  }
}
