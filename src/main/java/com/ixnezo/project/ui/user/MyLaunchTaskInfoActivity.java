/*
 * Shows one task the user launched, identified by the "id" extra that both start methods write and
 * loadData reads. loadData hands that id to userApi.fetchMyTaskRead with a callback. showTaskInfo
 * renders whatever is in the task field and does nothing while it is null. Taps open one list
 * screen for each stage, a photo view of the cover, or the payment screen; the last two need task
 * loaded. The banner loop runs only between onStart and onStop.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.bean.UserBanner;
import com.ixnezo.project.bean.UserItemTask;
import com.ixnezo.project.helper.UrlListUtils;
import com.ixnezo.project.ui.PhotoViewActivity;
import com.ixnezo.project.ui.home.PutUpApplyListActivity;
import com.ixnezo.project.ui.home.TaskOkPayActivity;
import com.ixnezo.util.TimeUtil;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.shop.view.LoopBanner;

import java.util.List;

/**
 * The lint warning is suppressed because createContentView inflates the layout with a null parent.
 */
@SuppressLint("InflateParams")
public class MyLaunchTaskInfoActivity extends BaseActivity {
    @BindView(R.id.loop_banner)
    LoopBanner mLoopBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_date_apply)
    TextView mTvDateApply;
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.tv_issuer)
    TextView mTvIssure;
    @BindView(R.id.tv_request_area)
    TextView mTvRequestArea;
    @BindView(R.id.tv_request_car)
    TextView mTvRequestCar;
    @BindView(R.id.tv_desc)
    TextView mTvRequestDesc;
    @BindView(R.id.lay_apply)
    View mLayApply;
    @BindView(R.id.lay_start)
    View mLayStart;
    @BindView(R.id.lay_end)
    View mLayEnd;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_launch_count)
    TextView mTvCountLaunch;
    @BindView(R.id.tv_launch_count_min)
    TextView mTvCountMin;
    @BindView(R.id.tv_count_cur_apply)
    TextView mTvCountApply;
    @BindView(R.id.tv_count_max_apply)
    TextView mTvCountMaxApply;
    @BindView(R.id.tv_count_cur_start)
    TextView mTvCountStart;
    @BindView(R.id.tv_count_max_start)
    TextView mTvCountMaxStart;
    @BindView(R.id.btnGoPay)
    Button mBtnComplete;
    @BindView(R.id.img_ad)
    ImageView mImgCoverAd;
    @BindView(R.id.tv_count_cur_end)
    TextView mTvCountEnd;
    @BindView(R.id.tv_count_max_end)
    TextView mTvCountMaxEnd;
    @BindView(R.id.tv_start_hint)
    TextView mTvStartHint;
    @BindView(R.id.tv_end_hint)
    TextView mTvEndHint;
    @BindView(R.id.igv_stick_start)
    ImageView mImgStickStart;
    @BindView(R.id.igv_stick_end)
    ImageView mImgStickEnd;
    @BindView(R.id.btn_status)
    Button mBtnStatus;
    /**
     * Set from the intent in loadData; it is null if the extra was not supplied.
     */
    private String taskId;
    /**
     * This stays null until data is loaded; showTaskInfo and the cover and pay taps check it.
     */
    UserItemTask task;
    List<UserBanner> banners;

    /**
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, String taskId, int requestCode) {
        Intent intent = new Intent(activity, MyLaunchTaskInfoActivity.class);
        intent.putExtra("id", taskId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, MyLaunchTaskInfoActivity.class);
        intent.putExtra("id", taskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags replaces the previous value, so the flags in effect are NEW_TASK combined with
        // CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        // With a null parent, the root element's layout params are not resolved against a
        // container.
        return getLayoutInflater().inflate(R.layout.user_activity_task_launch_info, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner cycles only while the screen is visible; onStop pairs with this by stopping
        // it.
        mLoopBanner.startLoop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLoopBanner.stopLoop();
    }

    @Override
    protected void initView() {
        // Fills all @BindView fields; every later use of those fields depends on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        // taskId must be read before loadTaskInfo, which sends it to the API.
        taskId = getIntent().getStringExtra("id");
        loadTaskInfo();
    }

    private void loadBanners(List<UserBanner> list) {
        // The holder creator gets this activity, and each call replaces the banner's data with
        // list.
        mLoopBanner.setData(list, new LaunchTaskBannerHolderCreator(this));
    }

    @Override
    @OnClick({R.id.btnGoPay, R.id.img_ad, R.id.lay_apply, R.id.lay_start, R.id.lay_end})
    public void onClick(View v) {
        // The base class handles the click first, then the switch routes by view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lay_apply:
                // All three stage layouts open the same list screen with a different title and
                // stage code: 1 for apply, 2 for start, 3 for end.
                PutUpApplyListActivity.start(activity, "\u8f66\u8f86\u62a5\u540d\u8be6\u60c5", taskId, 1);
                break;
            case R.id.lay_start:
                PutUpApplyListActivity.start(activity, "\u8f66\u8f86\u5f00\u59cb\u7c98\u8d34\u8be6\u60c5", taskId, 2);
                break;
            case R.id.lay_end:
                PutUpApplyListActivity.start(activity, "\u8f66\u8f86\u7ed3\u675f\u7c98\u8d34\u8be6\u60c5", taskId, 3);
                break;
            case R.id.img_ad:
                // Taps before the task loads are ignored, since the cover URL and the pay screen
                // both need task.
                if (task == null)
                    break;
                // The full image address is image_url followed directly by g_image, the same URL
                // the cover is loaded from.
                PhotoViewActivity.startWithCover(activity, task.image_url + task.g_image);
                break;
            case R.id.btnGoPay:
                if (task == null)
                    break;
                TaskOkPayActivity.start(activity, task);
                break;
        }
    }

    private void loadTaskInfo() {
        // The request is asynchronous; the callback receives this activity.
        userApi.fetchMyTaskRead(taskId, new LaunchTaskInfoCallback(this));
    }

    /**
     * This returns at once while task is null, so calling it before data arrives leaves the views
     * as they are.
     */
    final void showTaskInfo() {
        if (task == null)
            return;
        Glide.with(activity).load(task.image_url + task.g_image).into(mImgCoverAd);
        // Shown as people over max_people, e.g. 3 and 8 give "3/8".
        mTvCountLaunch.setText(task.people + "/" + task.max_people);
        mTvCountMin.setText(task.min_people + "");
        mTvCountApply.setText(task.people + "");
        mTvCountStart.setText(task.zstar_num + "");
        mTvCountEnd.setText(task.zend_num + "");
        mTvCountMaxApply.setText(task.max_people + "");
        // Each stage's upper figure is the previous stage's count: started is shown out of
        // applied, and ended out of started.
        mTvCountMaxStart.setText(task.people + "");
        mTvCountMaxEnd.setText(task.zstar_num + "");
        // Integer percentage that truncates, e.g. people 3 and max_people 8 gives 300 / 8 = 37.
        // Designated tasks carry no max_people, so 0 shows 0%.
        int progress = task.max_people > 0 ? task.people * 100 / task.max_people : 0;
        mProgressBar.setProgress(progress);
        mTvProgress.setText(progress + "%");
        mBtnStatus.setText(task.state);
        // One state hides the pay button and disables the three stage layouts, another shows the
        // pay button, and any other state leaves both as they were; the time checks below set
        // mLayStart and mLayEnd enabled again once their times have passed.
        if ("\u5df2\u5931\u8d25".equals(task.state)) {
            mBtnComplete.setVisibility(View.GONE);
            mLayApply.setEnabled(false);
            mLayEnd.setEnabled(false);
            mLayStart.setEnabled(false);
        } else if ("\u5f85\u4ed8\u6b3e".equals(task.state)) {
            mBtnComplete.setVisibility(View.VISIBLE);
        }

        // The banner list is rebuilt from the base URL and image each time, and banners keeps the
        // latest one.
        banners = UrlListUtils.toUserBanners(task.image_url, task.image);
        loadBanners(banners);
        mTvTitle.setText(task.title);
        mTvPrice.setText(task.price);
        mTvIssure.setText(task.u_name);
        mTvRequestArea.setText(task.area);
        mTvRequestCar.setText(task.yaoqiu);
        mTvRequestDesc.setText(task.content);
        mTvDays.setText("" + task.days);
        // The time fields are turned into strings for TimeUtil and shown as dates such as
        // 2024.03.05.
        mTvDateApply.setText(TimeUtil.getSimpleDate("" + task.bend_time, "yyyy.MM.dd"));
        mTvDateStart.setText(TimeUtil.getSimpleDate("" + task.zstar_time, "yyyy.MM.dd"));
        mTvDateEnd.setText(TimeUtil.getSimpleDate("" + task.zend_time, "yyyy.MM.dd"));
        long nowTimes = System.currentTimeMillis();
        System.out.println("nowTimes=====" + nowTimes);
        // zstar_time is compared after multiplying by 1000, so it is in seconds while
        // currentTimeMillis is in milliseconds.
        if (nowTimes > task.zstar_time * 1000) {
            mTvStartHint.setTextColor(getResources().getColor(R.color.Blue));
            mTvStartHint.setText("\u5f00\u59cb\u7c98\u8d34");
            // layoutStart is looked up on each call instead of being a bound field, and it is
            // shown only once the start time has passed.
            findViewById(R.id.layoutStart).setVisibility(View.VISIBLE);
            mLayStart.setEnabled(true);
            mImgStickStart.setImageDrawable(getResources().getDrawable(R.drawable.situation_icon_kaishi));
        } else {
            // The grey colour comes from the com.ixnezo R class, while the blue above comes from
            // the imported R.
            mTvStartHint.setTextColor(getResources().getColor(com.ixnezo.R.color.Gray));
            mTvStartHint.setText("\u5c1a\u672a\u5f00\u59cb\u7c98\u8d34");
            findViewById(R.id.layoutStart).setVisibility(View.GONE);
            mLayStart.setEnabled(false);
            mImgStickStart.setImageDrawable(getResources().getDrawable(R.drawable.situation_icon_kaishi_hui));
        }
        // The end stage follows the same rule as the start stage, using zend_time for its seconds
        // threshold, its layout, its enabled flag and its icon.
        if (nowTimes > task.zend_time * 1000) {
            mTvEndHint.setTextColor(getResources().getColor(R.color.Blue));
            mTvEndHint.setText("\u7ed3\u675f\u7c98\u8d34");
            findViewById(R.id.layoutEnd).setVisibility(View.VISIBLE);
            mLayEnd.setEnabled(true);
            mImgStickEnd.setImageDrawable(getResources().getDrawable(R.drawable.situation_icon_jieshu));
        } else {
            mTvEndHint.setTextColor(getResources().getColor(com.ixnezo.R.color.Gray));
            mTvEndHint.setText("\u5c1a\u672a\u7ed3\u675f\u7c98\u8d34");
            findViewById(R.id.layoutEnd).setVisibility(View.GONE);
            mLayEnd.setEnabled(false);
            mImgStickEnd.setImageDrawable(getResources().getDrawable(R.drawable.situation_icon_jieshu_hui));
        }
    }

    @Override
    protected void initParams() {
        // This puts a help icon on the action bar's right side; its listener is built with this
        // activity.
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.tongyong_icon_bangzhu));
        actionBarRightImage.setOnClickListener(new LaunchTaskHelpClickListener(this));
    }
}
