/*
 * Screen where the user picks an advert image and a posting period, then moves on to car
 * selection. Taps on the image and the start-date row open picker activities with request codes,
 * and onActivityResult stores what comes back in imagePath and the two date text views. The
 * select-car button reads that same state, validates it in initHelpers and only then starts
 * SelectCarActivity. Choosing a start date also fills the end date, so the end shown is always
 * derived from the latest start.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.project.helper.DateUtils;
import com.ixnezo.project.ui.SetDatePopuActivity;
import com.ixnezo.project.ui.TakePhotoActivity;
import com.zenrovio.advertsplayer.R;

import java.io.File;
import java.util.Date;

/**
 * 定制任务界面
 */
public class DesignateTaskActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DesignateTaskActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.tvStartPutUpDate)
    TextView tvStartPutUpDate;
    @BindView(R.id.tvEndPutUpDate)
    TextView tvEndPutUpDate;
    @BindView(R.id.tvShowHint)
    TextView tvShowHint;
    @BindView(R.id.igvShow)
    ImageView igvShow;

    private String imagePath;
    private final int requestStartDate = 1;
    private final int requestEndDate = 2;
    private final int requestPhoto = 3;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.home_activity_designate_task, null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initParams() {
        // Shows the right action-bar image, sets the help icon on it and attaches a help listener
        // built with this activity.
        actionBarRightImage.setVisibility(View.VISIBLE);
        actionBarRightImage.setImageDrawable(getResources().getDrawable(R.drawable.tongyong_icon_bangzhu));
        actionBarRightImage.setOnClickListener(new DesignateTaskHelpClickListener(this));
    }

    @Override
    @OnClick({R.id.igvShow, R.id.layoutStartPutUpDate, R.id.btnSelectCar})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.igvShow:

                // The result comes back to onActivityResult under requestPhoto, where the chosen
                // path is stored and previewed.
                TakePhotoActivity.launch(activity, requestPhoto, 1, 0, 0, 3);

                break;
            case R.id.layoutStartPutUpDate:
                // Hands the current start text to the date picker; the chosen day returns under
                // requestStartDate in the "str_Days_1" extra.
                SetDatePopuActivity.launchWithDates(activity, "", tvStartPutUpDate.getText().toString(), requestStartDate);
                break;
            case R.id.btnSelectCar:
                initHelpers();
                break;
        }
    }


    private void initHelpers() {
        // Checks run in order: image, start, end, then range. Only the first failure shows a
        // toast, so the user fixes one thing at a time.
        if (TextUtils.isEmpty(imagePath)) {
            showToast("\u8bf7\u9009\u62e9\u5e7f\u544a\u56fe");
        } else {
            String startDate = tvStartPutUpDate.getText().toString();
            String endDate = tvEndPutUpDate.getText().toString();

            if (TextUtils.isEmpty(startDate)) {
                showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u7c98\u8d34\u65f6\u95f4");
            } else if (TextUtils.isEmpty(endDate)) {
                showToast("\u8bf7\u9009\u62e9\u7ed3\u675f\u7c98\u8d34\u65f6\u95f4");
            } else if (DateUtils.millisBetween(startDate, endDate) <=0) {
                showToast("\u6240\u9009\u65f6\u95f4\u4e0d\u6b63\u786e\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            } else {

                // All checks passed, so the image path and both date strings go on to
                // SelectCarActivity.
                SelectCarActivity.start(activity, imagePath, startDate, endDate, "\u9009\u62e9\u8f66\u8f86");

            }
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case requestStartDate:
                if (data != null) {          //选择 开始时间
                    String day = data.getStringExtra("str_Days_1");
                    tvStartPutUpDate.setText(day);

                    // Picking a start also rewrites the end to one month later, replacing any end
                    // shown before. Date.setMonth normalizes overflow, so a December start gives
                    // January of the next year, and a January 31 start rolls past February into
                    // March.
                    Date date = DateUtils.parseDay(day);
                    date.setMonth(date.getMonth() + 1);
                    tvEndPutUpDate.setText(DateUtils.formatDay(date));
                }
                break;
            case requestEndDate:
                if (data != null) {
                    String day = data.getStringExtra("str_Days_1");
                    tvEndPutUpDate.setText(day);
                }
                break;
            case requestPhoto:
                if (data != null) {
                    String s = TakePhotoActivity.getImagePath(data);
                    // The path is stored and the hint hidden even when the returned path is empty.
                    // Only the image load below is skipped, and initHelpers then treats the image
                    // as missing.
                    imagePath = s;
                    igvShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    tvShowHint.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(s)) {

                        if (s.startsWith("http://")) {
                            Glide.with(activity).load(s).into(igvShow);
                        } else {
                            Glide.with(activity).load(new File(s)).into(igvShow);
                        }

                    }

                }
                break;
        }
    }
}
