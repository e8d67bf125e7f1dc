/*
 * Shows one task's details, lets the user view or take the photos for its start and end stages,
 * and uploads new ones. loadData reads the task id from the intent and asks userApi for the task
 * with a MyTaskInfoLoadCallback, and bindTaskInfo fills the banner, images and texts from the task
 * field. A tap on a stage image acts only within a two-day window from that stage's timestamp. A
 * taken photo comes back through onActivityResult and is posted by uploadImage, whose callback
 * receives the stage type.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.helper.DateUtils;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.project.ui.PhotoViewActivity;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.view.LoopBanner;

import java.util.List;

@SuppressLint("InflateParams")
public class MyTaskInfoActivity extends BaseActivity {

	@BindView(R.id.loop_banner) LoopBanner mLoopBanner;
	@BindView(R.id.img_start) ImageView mImgStart;
	@BindView(R.id.img_end) ImageView mImgEnd;
	@BindView(R.id.tv_days) TextView mTvDays;
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.tv_price) TextView mTvPrice;
	@BindView(R.id.tv_date_start) TextView mTvDateStart;
	@BindView(R.id.tv_date_end) TextView mTvDateEnd;
	@BindView(R.id.tv_status_start) TextView mTvStatusStart;
	@BindView(R.id.tv_status_end) TextView mTvStatusEnd;
	@BindView(R.id.tv_tip) TextView mTvEndTip;
	@BindView(R.id.tv_issuer) TextView mTvIssure;
	@BindView(R.id.tv_request_area) TextView mTvRequestArea;
	@BindView(R.id.tv_request_car) TextView mTvRequestCar;
	@BindView(R.id.tv_desc) TextView mTvRequestDesc;
	@BindView(R.id.img_ad) ImageView mImgAd;
	/**
	 * Filled from the "id" extra that start puts in the intent; it is null if that extra is
	 * missing, and it is passed as is to both fetchTaskRead and postImage.
	 */
	private String taskId;

	public static void start(Context activity, String id) {
		Intent intent = new Intent(activity, MyTaskInfoActivity.class);
		intent.putExtra("id", id);
		activity.startActivity(intent);
	}

	/**
	 * No method in this class assigns task. bindTaskInfo and onClick both check it for null first,
	 * so taps before it is set do nothing.
	 */
	UserItemTask task;
	List<UserBanner> banners;

	/**
	 * These values double as the upload type passed to uploadImage, so changing them changes what
	 * postImage sends.
	 */
	private final int REQUEST_START_PHOTO = 1;
	private final int REQUEST_END_PHOTO = 2;

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.user_activity_task_info, null);
	}

	/**
	 * Looping starts here and stops in onStop, so the banner does not cycle while the activity is
	 * hidden.
	 */
	@Override protected void onStart() {
		super.onStart();
		mLoopBanner.startLoop();
	}

	@Override protected void onStop() {
		super.onStop();
		mLoopBanner.stopLoop();
	}

	@Override protected void initView() {
		ButterKnife.bind(this);
	}

	private void showBanners(List<UserBanner> banners) {
		mLoopBanner.setData(banners, new TaskInfoBannerHolderCreator(this));
	}

	@Override
	@OnClick({ R.id.img_start, R.id.img_end, R.id.img_ad })
	public void onClick(View v) {
		super.onClick(v);
		long now = System.currentTimeMillis();
		switch (v.getId()) {
			case R.id.img_start:
				if (task != null) {
					// Task times are in seconds, so they are scaled to milliseconds, and the
					// window runs two days minus one millisecond. With zstar_time 1000 and a day
					// of 86,400,000 ms, taps are accepted from 1,000,000 to 173,799,999 ms.
					long end = task.zstar_time * 1000L
							+ 2L * DateUtils.getMillisPerDay() - 1L;
					if (now < (task.zstar_time * 1000L)
							|| now > end) {
						// Shows the window's first and last day as MM-dd, with end turned back
						// into seconds for getSimpleDate.
						showToast("该图片必须在" + TimeUtil.getSimpleDate(task.zstar_time + "", "MM-dd")
								+ "到" + TimeUtil.getSimpleDate(end / 1000 + "", "MM-dd") + "期间粘贴并上传");
					} else {
						// type 1 shows the uploaded photo, 0 and 2 open the camera
						if (task.star_type == 1) {
							PhotoViewActivity.startWithCover(activity, task.image_url + task.zstar_image);
						} else if(task.star_type == 0 ||task.star_type == 2){
							TakePhotoActivity.startForResult(activity, true, false, false, REQUEST_START_PHOTO);
						}
					}

				}
				break;
			case R.id.img_end:
				if(task!=null){
					// Same two-day window as the start image, measured from zend_time.
					long end = task.zend_time * 1000L
							+ 2L * DateUtils.getMillisPerDay() - 1L;
					if (now < (task.zend_time * 1000L)
							|| now > end) {
						showToast("该图片必须在" + TimeUtil.getSimpleDate(task.zend_time + "", "MM-dd")
								+ "到" + TimeUtil.getSimpleDate(end / 1000 + "", "MM-dd") + "期间粘贴并上传");
					} else {
						if (task.end_type == 1) {
							PhotoViewActivity.startWithCover(activity, task.image_url + task.zend_image);
						} else if(task.end_type == 0 || task.end_type == 2) {
							TakePhotoActivity.startForResult(activity, true, false, false, REQUEST_END_PHOTO);
						}
					}
				}

				break;
			case R.id.img_ad:
				if (task != null) {
					// g_image is used as a full URL, without the image_url prefix that the stage
					// images get.
					PhotoViewActivity.startWithCover(activity, task.g_image);
				}
				break;
		}
	}

	@Override protected void loadData() {
		Intent intent = getIntent();
		taskId = intent.getStringExtra("id");
		loadTaskInfo();

	}

	private void loadTaskInfo() {
		userApi.fetchTaskRead(taskId, new MyTaskInfoLoadCallback(this));
	}

	/**
	 * Does nothing while task is null. Banner URLs come from combining image_url with task.image
	 * through UrlListUtils.
	 */
	final void bindTaskInfo() {
		if (task != null) {
			banners = UrlListUtils.toUserBanners(task.image_url, task.image);

			showBanners(banners);

			// An empty image name loads null instead of a bare image_url, so Glide shows the
			// placeholder.
			com.bumptech.glide.Glide.with(activity)
					.load(TextUtils.isEmpty(task.zstar_image) ? null : task.image_url + task.zstar_image)
					.placeholder(R.drawable.mytask_icon_tianjiatupian)
					.into(mImgStart);

			com.bumptech.glide.Glide.with(activity)
					.load(TextUtils.isEmpty(task.zend_image) ? null : task.image_url + task.zend_image)
					.placeholder(R.drawable.mytask_icon_tianjiatupian)
					.into(mImgEnd);

			com.bumptech.glide.Glide.with(activity)
					.load(TextUtils.isEmpty(task.g_image) ? null : task.g_image)
					.placeholder(R.drawable.mytask_icon_tianjiatupian)
					.into(mImgAd);

			mTvTitle.setText(task.title);
			mTvPrice.setText(task.price);
			mTvIssure.setText(task.u_name);
			mTvRequestArea.setText(task.area);
			mTvRequestCar.setText(task.yaoqiu);
			mTvRequestDesc.setText(task.content);
			mTvDays.setText(String.valueOf(task.days));

			String start = TimeUtil.getSimpleDate(task.zstar_time + "", "yyyy.MM.dd");
			String end = TimeUtil.getSimpleDate(task.zend_time + "", "yyyy.MM.dd");
			String startTip = TimeUtil.getSimpleDate(task.zstar_time + "", "MM月dd日");
			String endTip = TimeUtil.getSimpleDate(task.zend_time + "", "MM月dd日");

			// Stays in seconds because multiplication and division bind before the subtraction.
			// With a day of 86,400,000 ms this gives zstar_time + 172,799, the same last second
			// the tap check accepts.
			long startTipEnd = task.zstar_time + 2L * DateUtils.getMillisPerDay() / 1000L - 1L;
			long endTipEnd = task.zend_time + 2L * DateUtils.getMillisPerDay() / 1000L - 1L;
			String startTipTextEnd = TimeUtil.getSimpleDate(startTipEnd + "", "MM月dd日");
			String endTipTextEnd = TimeUtil.getSimpleDate(endTipEnd + "", "MM月dd日");

			mTvDateStart.setText(start);

			mTvDateEnd.setText(end);
			mTvStatusStart.setText(task.strte_state);
			mTvStatusEnd.setText(task.end_state);

			// The tip format gets six values in this order: start day, end day, start day, start
			// window end, end day, end window end.
			mTvEndTip.setText(String.format(getResources().getString(R.string.task_end_tip),
					startTip, endTip, startTip, startTipTextEnd, endTip, endTipTextEnd));
			// State "2" replaces the tip just set and disables both stage images, so taps on them
			// no longer open a photo or the camera.
			if ("2".equals(task.state)) {
				mImgStart.setEnabled(false);
				mImgEnd.setEnabled(false);
				mTvEndTip.setText("已失败");
			}
		}
	}

	@Override
	protected void initParams() {
		actionBarRightImage.setVisibility(View.VISIBLE);
		actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.tongyong_icon_bangzhu));
		actionBarRightImage.setOnClickListener(new MyTaskInfoHelpClickListener(this));
	}

	private void uploadImage(String path, int type) {
		userApi.postImage(taskId, path, type, new MyTaskInfoImageCallback(this, type));
	}

	/**
	 * Only a returned intent with a non-empty photo path starts an upload, and the request code is
	 * reused as the upload type.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_START_PHOTO:
				if (data != null) {
					String path = TakePhotoActivity.getPhotoPath(data);
					if (!TextUtils.isEmpty(path)) {
						showToast("图片正在上传。。。");
						uploadImage(path, REQUEST_START_PHOTO);
					}

				}
				break;
			case REQUEST_END_PHOTO:
				if (data != null) {
					String path = TakePhotoActivity.getPhotoPath(data);
					if (!TextUtils.isEmpty(path)) {
						showToast("图片正在上传。。。");
						uploadImage(path, REQUEST_END_PHOTO);
					}

				}
				break;
		}

	}

}
