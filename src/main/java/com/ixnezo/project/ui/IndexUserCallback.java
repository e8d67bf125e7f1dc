/*
 * Applies the fetched user's vehicle-authentication state to the index screen and, when navigate
 * is set, opens the matching screen. authenti 1 sets carAuthorized and gives both button copies
 * the task label and icon; 2 clears it and shows the authentication label and icon; any other
 * value leaves the buttons and flag as they were.
 */
package com.ixnezo.project.ui;

import android.graphics.drawable.Drawable;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;
import com.ixnezo.project.ui.home.CarAuthActivity;
import com.ixnezo.project.ui.user.MyVehicleActivity;
import com.zenrovio.advertsplayer.R;

class IndexUserCallback implements ResultCallback<User> {
  final IndexActivity activity;
  final boolean navigate;

  IndexUserCallback(IndexActivity activity,boolean navigate) {
    this.activity = activity;
    this.navigate=navigate;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void finish(ResponseResult<User> response) {
    activity.refreshListView.onRefreshComplete();
    if (response.status.success && response.data != null) {
      User user = response.data;
      if (user.authenti == 1) {// 1已认证 2 未认证
        activity.carAuthorized = true;
        activity.btnCarAuth.setText("我的任务");
        activity.btnCarAuth2.setText("我的任务");
        Drawable zan = activity.getResources().getDrawable(R.drawable.home_icon_woderenwu);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        activity.btnCarAuth.setCompoundDrawables(null, zan, null, null);
        activity.btnCarAuth2.setCompoundDrawables(null, zan, null, null);

      } else if (user.authenti == 2) {
        activity.carAuthorized = false;
        activity.btnCarAuth.setText("车辆认证");
        activity.btnCarAuth2.setText("车辆认证");
        Drawable zan = activity.getResources().getDrawable(R.drawable.home_icon_cheliangrenzheng);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        activity.btnCarAuth.setCompoundDrawables(null, zan, null, null);
        activity.btnCarAuth2.setCompoundDrawables(null, zan, null, null);
      }

      // Navigation reads carAuthorized, so an authenti value other than 1 or 2 falls back to
      // whatever the flag already held.
      if (navigate) {
        if (activity.carAuthorized) {
          MyVehicleActivity.start(activity.activity);
          activity.btnCarAuth.setClickable(false);
          activity.btnCarAuth2.setClickable(false);
        } else {
          CarAuthActivity.start(activity.activity);
        }
      }
    }
  }
}
