/*
 * Fills the vehicle screen from the fetched IndexVehicle. It stores the vehicle on the activity,
 * shows model, area and note, sets the auth status from type, and loads the photo with Glide. A
 * failed or empty response leaves the screen untouched.
 */
package com.ixnezo.project.ui.user;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.IndexVehicle;
import com.zenrovio.advertsplayer.R;

class MyVehicleInfoCallback implements ResultCallback<IndexVehicle> {
	final MyVehicleActivity activity;

	MyVehicleInfoCallback(MyVehicleActivity activity) {
		this.activity = activity;
	}

	@Override public void onStart() {

	}

	@Override public void finish(ResponseResult<IndexVehicle> result) {
		if (result.status.success && result.data != null) {
			activity.vehicle = result.data;
			activity.tvModel.setText(activity.vehicle.brand_title);
			activity.tvAuthArea.setText(activity.vehicle.address);

			// type 0 shows "under review" and 1 shows "verified", both in blue. type 2 shows
			// "failed" in red and reveals layoutModify. Any other value leaves the status text and
			// color as they were.
			if (activity.vehicle.type == 0) {
				activity.tvAuthStatus.setText("认证中");
				activity.tvAuthStatus.setTextColor(activity.getResources().getColor(R.color.text_blue));
			}
			else if (activity.vehicle.type == 1) {
				activity.tvAuthStatus.setText("已认证");
				activity.tvAuthStatus.setTextColor(activity.getResources().getColor(R.color.text_blue));
			}
			else if (activity.vehicle.type == 2) {
				activity.layoutModify.setVisibility(View.VISIBLE);
				activity.tvAuthStatus.setText("认证失败");
				activity.tvAuthStatus.setTextColor(activity.getResources().getColor(R.color.text_red));
			}

			activity.tvErrorInfo.setText(activity.vehicle.content);
			// The photo URL is image_url followed directly by image. centerCrop fills the view and
			// dontAnimate skips the fade-in.
			Glide.with(activity.activity)
					.load(activity.vehicle.image_url + activity.vehicle.image)
					.centerCrop()
					.dontAnimate()
					.into(activity.mIgvVehiclePhoto);
		}
	}
}
