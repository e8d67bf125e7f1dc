/*
 * Fills MyDataActivity's profile views from a loaded User, but only when the request succeeded and
 * returned data. In any other case the views keep what they showed.
 */
package com.ixnezo.project.ui.user;

import com.bumptech.glide.Glide;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.User;

class UserInfoCallback
  implements ResultCallback<User>
{
  final MyDataActivity activity;
  
  UserInfoCallback(MyDataActivity paramMyDataActivity)
  {
    this.activity = paramMyDataActivity;
  }
  
  @Override
  public void onStart() {}
  
  @Override
  public void finish(ResponseResult<User> paramResponseResult)
  {
    if ((paramResponseResult.status.success) && (paramResponseResult.data != null))
    {
      User localUser = paramResponseResult.data;
      // Glide loads the user's image URL into the head portrait, centre-cropped.
      Glide.with(this.activity.activity).load(localUser.image).centerCrop().into(this.activity.igvHeadPortrait);
      this.activity.tvName.setText(localUser.nike);
      this.activity.tvSex.setText(localUser.sex);
      this.activity.tvAddress.setText(localUser.address);
      // An authenti value of exactly 1 shows "my vehicles"; any other value shows "verify
      // vehicle".
      this.activity.mTvMyVehicle.setText(localUser.authenti == 1 ? "我的车辆" : "认证车辆");
    }
  }
}
