/*
 * Shows the user's vehicle details and opens CarAuthActivity to edit them. loadData requests the
 * data from userApi with a MyVehicleInfoCallback. A tap on layoutModify opens the editor only once
 * vehicle is set, and returning from the editor reloads the data.
 */
package com.ixnezo.project.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.IndexVehicle;
import com.ixnezo.project.ui.home.CarAuthActivity;
import com.zenrovio.advertsplayer.R;

public class MyVehicleActivity extends BaseActivity {

	@BindView(R.id.tvModel) TextView tvModel;
	@BindView(R.id.tvAuthArea) TextView tvAuthArea;
	@BindView(R.id.tvAuthStatus) TextView tvAuthStatus;
	@BindView(R.id.tvErrorInfo) TextView tvErrorInfo;
	@BindView(R.id.igv_vehicle_photo) ImageView mIgvVehiclePhoto;
	@BindView(R.id.layoutModify) View layoutModify;

	private final int REQUEST_MODIFY = 1;
	/**
	 * Never assigned in this class; onClick checks it for null before using it.
	 */
	IndexVehicle vehicle;
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MyVehicleActivity.class));
	}

	public static void startClearTop(Context activity) {
		Intent intent = new Intent(activity, MyVehicleActivity.class);
		// NEW_TASK lets a non-activity Context start it, and CLEAR_TOP finishes any activities
		// above an existing instance so that instance comes back to the top.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.user_activity_my_vehicle, null);
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initParams() {

	}

	@Override
	@OnClick({ R.id.layoutModify })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.layoutModify:
				if (vehicle == null) {
					showToast("您还没有获取到数据,暂时还不能修改");
					return;
				}

				CarAuthActivity.startEdit(activity, vehicle, true, REQUEST_MODIFY);
				break;
		}
	}

	@Override
	protected void loadData() {
		userApi.fetchOrderRead(new MyVehicleInfoCallback(this));
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Runs for any resultCode, including a cancelled edit.
			case REQUEST_MODIFY://从修改界面返回后刷新数据
				loadData();
				break;
		}
	}
}
